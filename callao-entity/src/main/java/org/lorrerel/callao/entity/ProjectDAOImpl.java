/*
 * Open, empty subclass that sits between ProjectDAOAbstract and the final ProjectDAO.
 */
package org.lorrerel.callao.entity;

public class ProjectDAOImpl<E extends Project> extends ProjectDAOAbstract<E> {

}
