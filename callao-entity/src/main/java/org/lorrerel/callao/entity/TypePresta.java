package org.lorrerel.callao.entity;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields(
    txtFields = "matcher"
)
public interface TypePresta extends TopiaEntity
{
    /**
     * This string must stay equal to the "matcher" literal used by the DAO queries.
     */
    public static final String MATCHER = "matcher";
    public void setMatcher(String in);
    public String getMatcher();
}
