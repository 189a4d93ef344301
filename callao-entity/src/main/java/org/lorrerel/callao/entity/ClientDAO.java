package org.lorrerel.callao.entity;

/**
 * Client dao.
 */
public final class ClientDAO extends ClientDAOImpl<Client> {
    //empty
}
