/*
 * Generic Users DAO subclass that adds nothing to UsersDAOAbstract.
 */
package org.lorrerel.callao.entity;

public class UsersDAOImpl<E extends Users> extends UsersDAOAbstract<E>
{
}
