/*
 * Concrete serializable Transaction entity whose state and behaviour all come from
 * TransactionAbstract.
 */
package org.lorrerel.callao.entity;

import java.io.Serializable;

public class TransactionImpl extends TransactionAbstract implements Serializable, Transaction
{
    private static final long serialVersionUID = 1L;

}
