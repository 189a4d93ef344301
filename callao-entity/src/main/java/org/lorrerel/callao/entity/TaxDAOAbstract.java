/*
 * Provides tax lookups by matcher, returning one result or a list through the shared queries keyed
 * by Tax.MATCHER. Deletion goes straight to the parent DAO without unlinking anything.
 */
package org.lorrerel.callao.entity;

import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class TaxDAOAbstract<E extends Tax> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    public Class<E> getEntityClass() {
        return (Class) Tax.class;
    }

    @Override
    public void delete(E entity) throws TopiaException {
        
        super.delete(entity);
    }


    public E findByMatcher(String value) throws TopiaException {
        E result = findByProperty(Tax.MATCHER, value);
        return result;
    }

    public List<E> findAllByMatcher(String value) throws TopiaException {
        List<E> result = findAllByProperty(Tax.MATCHER, value);
        return result;
    }

}
