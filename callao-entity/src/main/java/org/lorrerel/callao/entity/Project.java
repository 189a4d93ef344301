/*
 * Declares a persistent project with two searchable text properties, matcher and uri, each named
 * by a constant.
 */
package org.lorrerel.callao.entity;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields(txtFields = {Project.MATCHER, Project.URI})
public interface Project extends TopiaEntity {

	String MATCHER = "matcher";

	void setMatcher(String value);

	String getMatcher();

	String URI = "uri";

	void setUri(String value);

	String getUri();

}
