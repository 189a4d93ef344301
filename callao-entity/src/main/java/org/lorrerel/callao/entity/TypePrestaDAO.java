/*
 * Final TypePresta DAO that binds the generic type to TypePresta and inherits every lookup
 * unchanged.
 */
package org.lorrerel.callao.entity;

public final class TypePrestaDAO extends TypePrestaDAOImpl<TypePresta>
{
}
