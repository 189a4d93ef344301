/*
 * Pins the transaction DAO's generic type to Transaction as a final class.
 */
package org.lorrerel.callao.entity;

public final class TransactionDAO extends TransactionDAOImpl<Transaction> {
}
