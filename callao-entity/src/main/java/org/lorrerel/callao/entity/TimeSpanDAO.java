/*
 * Pins the time span DAO's generic type to TimeSpan as a final class.
 */
package org.lorrerel.callao.entity;

public final class TimeSpanDAO extends TimeSpanDAOImpl<TimeSpan> {
}
