/*
 * Final Users DAO that fixes the entity type to Users and inherits all of its lookups.
 */
package org.lorrerel.callao.entity;

public final class UsersDAO extends UsersDAOImpl<Users>
{
}
