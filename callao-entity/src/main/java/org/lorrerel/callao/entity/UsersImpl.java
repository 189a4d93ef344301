/*
 * Serializable Users entity whose state and behaviour come entirely from UsersAbstract.
 */
package org.lorrerel.callao.entity;

import java.io.Serializable;

public class UsersImpl extends UsersAbstract implements Serializable, Users
{
    private static final long serialVersionUID = 1L;

}
