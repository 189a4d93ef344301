/*
 * Pins the tax DAO's generic type to Tax as a final class.
 */
package org.lorrerel.callao.entity;

public final class TaxDAO extends TaxDAOImpl<Tax> {
}
