/*
 * Data access for clients. It names Client as the entity class, keeps the inherited delete and
 * offers single-result and list lookups on the matcher property.
 */
package org.lorrerel.callao.entity;

import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

/**
 * Client dao abstract.
 */
public abstract class ClientDAOAbstract<E extends Client> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    @Override
    public Class<E> getEntityClass() {
        return (Class<E>) Client.class;
    }

    /**
     * No linked rows are cleared before the base delete runs.
     */
    @Override
    public void delete(E entity) throws TopiaException {
        super.delete(entity);
    }

    public E findByMatcher(String value) throws TopiaException {
        E result = findByProperty(Client.MATCHER, value);
        return result;
    }  

    public List<E> findAllByMatcher(String value) throws TopiaException {
        List<E> result = findAllByProperty(Client.MATCHER, value);
        return result;
    }  

    
}
