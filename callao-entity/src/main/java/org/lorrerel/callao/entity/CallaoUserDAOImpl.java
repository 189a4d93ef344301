package org.lorrerel.callao.entity;

/**
 * CallaoUser dao implementation.
 */
public class CallaoUserDAOImpl<E extends CallaoUser> extends CallaoUserDAOAbstract<E> {
    //empty
}
