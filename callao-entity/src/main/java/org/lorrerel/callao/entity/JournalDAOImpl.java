/*
 * Open, empty subclass that sits between JournalDAOAbstract and the final JournalDAO.
 */
package org.lorrerel.callao.entity;

public class JournalDAOImpl<E extends Journal> extends JournalDAOAbstract<E> {

}
