/*
 * Entity contract for a client with one text property, matcher, which is also its only search
 * field.
 */
package org.lorrerel.callao.entity;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Client.
 */
@SearchFields(txtFields = { Client.MATCHER })
public interface Client extends TopiaEntity {

    String MATCHER = "matcher";

    public void setMatcher(String matcher);

    public String getMatcher();

}
