package org.lorrerel.callao.entity;

import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class UsersDAOAbstract<E extends Users> extends CallaoDAOAbstract<E> implements TopiaDAO<E>
{
    public Class<E> getEntityClass()
    {
        // This is an unchecked double cast, because Class<Users> cannot be cast straight to
        // Class<E>.
        return (Class<E>)(Class)Users.class;
    }

    @Override
    public void delete(E entity) throws TopiaException
    {
        // Nothing is unlinked before deleting, so dependents are left to the parent's delete.
        super.delete(entity);
    }

    public E findByMatcher(String value) throws TopiaException
    {
        // This returns one match; use findAllByMatcher when matchers can repeat.
        E result = (E)findByProperty("matcher", value);
        return result;
    }

    public List<E> findAllByMatcher(String value) throws TopiaException
    {
        List<E> result = findAllByProperty("matcher", value);
        return result;
    }

}
