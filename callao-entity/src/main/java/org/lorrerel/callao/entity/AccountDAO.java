package org.lorrerel.callao.entity;

/**
 * Account dao.
 */
public final class AccountDAO extends AccountDAOImpl<Account> {
    //empty
}
