/*
 * Declares a persisted entity with one string property, matcher, also listed in @SearchFields.
 */
package org.lorrerel.callao.entity;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields(
    txtFields = Users.MATCHER
)
public interface Users extends TopiaEntity
{
    /**
     * UsersDAOAbstract passes this name to its property queries.
     */
    public static final String MATCHER = "matcher";
    public void setMatcher(String matcher);
    public String getMatcher();
}
