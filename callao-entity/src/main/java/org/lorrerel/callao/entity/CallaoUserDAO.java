package org.lorrerel.callao.entity;

/**
 * CallaoUser dao.
 */
public final class CallaoUserDAO extends CallaoUserDAOImpl<CallaoUser> {
    //empty
}
