/*
 * Data access for CallaoUser records. It names CallaoUser as the entity class and adds one
 * single-result lookup and one list lookup per property, each passing the matching CallaoUser
 * constant and the value to the finders inherited from CallaoDAOAbstract.
 */
package org.lorrerel.callao.entity;

import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

/**
 * CallaoUser dao abstract.
 */
public abstract class CallaoUserDAOAbstract<E extends CallaoUser> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    /**
     * Returns the interface, not CallaoUserImpl.
     */
    @Override
    public Class<E> getEntityClass() {
        return (Class<E>) CallaoUser.class;
    }

    /**
     * Unlike the account and entry DAOs, nothing is detached first; the base delete runs directly.
     */
    @Override
    public void delete(E entity) throws TopiaException {
        super.delete(entity);
    }

    /**
     * The int argument is boxed to an Integer when it is handed to the generic finder, as are the
     * right values below.
     */
    public E findByUserID(int value) throws TopiaException {
        E result = findByProperty(CallaoUser.USER_ID, value);
        return result;
    }  

    public List<E> findAllByUserID(int value) throws TopiaException {
        List<E> result = findAllByProperty(CallaoUser.USER_ID, value);
        return result;
    }  

    public E findByLogin(String value) throws TopiaException {
        E result = findByProperty(CallaoUser.LOGIN, value);
        return result;
    }  

    public List<E> findAllByLogin(String value) throws TopiaException {
        List<E> result = findAllByProperty(CallaoUser.LOGIN, value);
        return result;
    }  

    public E findByPassword(String value) throws TopiaException {
        E result = findByProperty(CallaoUser.PASSWORD, value);
        return result;
    }  

    public List<E> findAllByPassword(String value) throws TopiaException {
        List<E> result = findAllByProperty(CallaoUser.PASSWORD, value);
        return result;
    }  

    public E findByRight(int value) throws TopiaException {
        E result = findByProperty(CallaoUser.RIGHT, value);
        return result;
    }  

    public List<E> findAllByRight(int value) throws TopiaException {
        List<E> result = findAllByProperty(CallaoUser.RIGHT, value);
        return result;
    }  

    
}
