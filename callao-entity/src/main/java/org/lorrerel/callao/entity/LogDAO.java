/*
 * Pins the log DAO's generic type to Log as a final class.
 */
package org.lorrerel.callao.entity;

public final class LogDAO extends LogDAOImpl<Log> {
}
