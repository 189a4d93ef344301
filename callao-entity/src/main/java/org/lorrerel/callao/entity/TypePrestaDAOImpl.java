package org.lorrerel.callao.entity;

/**
 * This adds nothing to TypePrestaDAOAbstract, and TypePrestaDAO fixes E to TypePresta.
 */
public class TypePrestaDAOImpl<E extends TypePresta> extends org.lorrerel.callao.entity.TypePrestaDAOAbstract<E>
{
}
