/*
 * Declares a persistent tax that holds one searchable text property, matcher.
 */
package org.lorrerel.callao.entity;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields(txtFields = {Tax.MATCHER})
public interface Tax extends TopiaEntity {

	String MATCHER = "matcher";

	void setMatcher(String value);

	String getMatcher();

}
