/*
 * Open, empty subclass that sits between PeriodDAOAbstract and the final PeriodDAO.
 */
package org.lorrerel.callao.entity;

public class PeriodDAOImpl<E extends Period> extends PeriodDAOAbstract<E> {

}
