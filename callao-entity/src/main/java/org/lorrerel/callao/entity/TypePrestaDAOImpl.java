/*
 * Generic TypePresta DAO subclass that adds nothing to TypePrestaDAOAbstract.
 */
package org.lorrerel.callao.entity;

public class TypePrestaDAOImpl<E extends TypePresta> extends TypePrestaDAOAbstract<E>
{
}
