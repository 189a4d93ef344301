/*
 * Data-access layer for TypePresta entities. The entity class is fixed to TypePresta. The matcher
 * finders pass the MATCHER property and a value to the inherited single-result and multi-result
 * property lookups.
 */
package org.lorrerel.callao.entity;

import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class TypePrestaDAOAbstract<E extends TypePresta> extends CallaoDAOAbstract<E> implements TopiaDAO<E>
{
    public Class<E> getEntityClass()
    {
        // TypePresta.class is a Class<TypePresta>, so the cast to Class<E> is unchecked.
        return (Class<E>) TypePresta.class;
    }

    /**
     * Unlike the transaction DAO, delete clears no related objects and simply defers to the parent
     * implementation.
     */
    @Override
    public void delete(E entity) throws TopiaException
    {
        super.delete(entity);
    }

    public E findByMatcher(String value) throws TopiaException
    {
        E result = findByProperty(TypePresta.MATCHER, value);
        return result;
    }

    public List<E> findAllByMatcher(String value) throws TopiaException
    {
        List<E> result = findAllByProperty(TypePresta.MATCHER, value);
        return result;
    }

}
