/*
 * Provides project lookups by matcher or uri, passing the matching Project constant to the shared
 * single-result or list query. Deletion hands the project straight to the parent DAO.
 */
package org.lorrerel.callao.entity;

import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class ProjectDAOAbstract<E extends Project> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    public Class<E> getEntityClass() {
        return (Class) Project.class;
    }

    /**
     * No entity is unlinked first, since no relation to Project appears among these entities.
     */
    @Override
    public void delete(E entity) throws TopiaException {
        
        super.delete(entity);
    }


    public E findByMatcher(String value) throws TopiaException {
        E result = findByProperty(Project.MATCHER, value);
        return result;
    }

    public List<E> findAllByMatcher(String value) throws TopiaException {
        List<E> result = findAllByProperty(Project.MATCHER, value);
        return result;
    }

    public E findByUri(String value) throws TopiaException {
        E result = findByProperty(Project.URI, value);
        return result;
    }

    public List<E> findAllByUri(String value) throws TopiaException {
        List<E> result = findAllByProperty(Project.URI, value);
        return result;
    }

}
