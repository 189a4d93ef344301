/*
 * Stand-in: no ToPIA served by Maven Central holds
 * org.nuiton.topia.service.TopiaApplicationService, which the service interfaces of callao-service
 * extend. Nothing calls a member of it, so it has none.
 */
package org.nuiton.topia.service;

public interface TopiaApplicationService {
}
