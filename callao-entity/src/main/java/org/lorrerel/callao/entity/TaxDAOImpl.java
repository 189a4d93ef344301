/*
 * Open, empty subclass that sits between TaxDAOAbstract and the final TaxDAO.
 */
package org.lorrerel.callao.entity;

public class TaxDAOImpl<E extends Tax> extends TaxDAOAbstract<E> {

}
