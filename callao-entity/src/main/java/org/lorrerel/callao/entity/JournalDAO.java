/*
 * Pins the journal DAO's generic type to Journal as a final class.
 */
package org.lorrerel.callao.entity;

public final class JournalDAO extends JournalDAOImpl<Journal> {
}
