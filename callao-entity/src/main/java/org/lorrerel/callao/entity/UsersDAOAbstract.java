/*
 * Data-access layer for Users entities. The entity class is fixed to Users. The matcher finders
 * pass the MATCHER property and a value to the inherited single-result and multi-result property
 * lookups.
 */
package org.lorrerel.callao.entity;

import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class UsersDAOAbstract<E extends Users> extends CallaoDAOAbstract<E> implements TopiaDAO<E>
{
    public Class<E> getEntityClass()
    {
        // Users.class is a Class<Users>, so the cast to Class<E> is unchecked.
        return (Class<E>) Users.class;
    }

    /**
     * Delete detaches no related objects first and only calls the parent implementation.
     */
    @Override
    public void delete(E entity) throws TopiaException
    {
        super.delete(entity);
    }

    public E findByMatcher(String value) throws TopiaException
    {
        E result = findByProperty(Users.MATCHER, value);
        return result;
    }

    public List<E> findAllByMatcher(String value) throws TopiaException
    {
        List<E> result = findAllByProperty(Users.MATCHER, value);
        return result;
    }

}
