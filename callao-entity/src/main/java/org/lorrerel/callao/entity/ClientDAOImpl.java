package org.lorrerel.callao.entity;

/**
 * Client dao implementation.
 */
public class ClientDAOImpl<E extends Client> extends ClientDAOAbstract<E> {
    //empty
}
