/*
 * Pins the period DAO's generic type to Period as a final class.
 */
package org.lorrerel.callao.entity;

public final class PeriodDAO extends PeriodDAOImpl<Period> {
}
