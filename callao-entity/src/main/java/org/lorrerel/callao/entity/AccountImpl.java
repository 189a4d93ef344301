/*
 * Serializable account implementation that CallaoEntityEnum resolves as the contract name plus
 * Impl.
 */
package org.lorrerel.callao.entity;

import java.io.Serializable;

public class AccountImpl extends AccountAbstract implements Serializable, Account {

    private static final long serialVersionUID = 1L;

}
