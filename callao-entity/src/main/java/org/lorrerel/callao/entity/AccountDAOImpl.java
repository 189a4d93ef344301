package org.lorrerel.callao.entity;

/**
 * Account dao implementation.
 */
public class AccountDAOImpl<E extends Account> extends AccountDAOAbstract<E> {
    //empty
}
