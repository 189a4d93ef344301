/*
 * Declares a persisted entity with one string property, matcher, the only field listed in its
 * @SearchFields txtFields.
 */
package org.lorrerel.callao.entity;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields(
    txtFields = TypePresta.MATCHER
)
public interface TypePresta extends TopiaEntity
{
    public static final String MATCHER = "matcher";
    public void setMatcher(String matcher);
    public String getMatcher();
}
