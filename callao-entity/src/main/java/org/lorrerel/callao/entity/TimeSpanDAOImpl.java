/*
 * Open, empty subclass that sits between TimeSpanDAOAbstract and the final TimeSpanDAO.
 */
package org.lorrerel.callao.entity;

public class TimeSpanDAOImpl<E extends TimeSpan> extends TimeSpanDAOAbstract<E> {

}
