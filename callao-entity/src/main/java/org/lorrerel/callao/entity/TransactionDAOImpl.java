/*
 * Concrete but still generic Transaction DAO that adds nothing to the inherited lookups or delete
 * logic.
 */
package org.lorrerel.callao.entity;

public class TransactionDAOImpl<E extends Transaction> extends TransactionDAOAbstract<E>
{
}
