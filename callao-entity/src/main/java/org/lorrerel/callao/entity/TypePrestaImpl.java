/*
 * Serializable TypePresta entity whose state and behaviour come entirely from TypePrestaAbstract.
 */
package org.lorrerel.callao.entity;

import java.io.Serializable;

public class TypePrestaImpl extends TypePrestaAbstract implements Serializable, TypePresta
{
    private static final long serialVersionUID = 1L;

}
