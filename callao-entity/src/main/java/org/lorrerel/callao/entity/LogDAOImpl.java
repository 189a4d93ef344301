/*
 * Open, empty subclass that sits between LogDAOAbstract and the final LogDAO.
 */
package org.lorrerel.callao.entity;

public class LogDAOImpl<E extends Log> extends LogDAOAbstract<E> {

}
