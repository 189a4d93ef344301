/*
 * Pins the project DAO's generic type to Project as a final class.
 */
package org.lorrerel.callao.entity;

public final class ProjectDAO extends ProjectDAOImpl<Project> {
}
