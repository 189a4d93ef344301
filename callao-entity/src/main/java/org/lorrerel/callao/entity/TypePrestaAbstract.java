/*
 * Keeps one text value, matcher, with a getter and a setter, and hands it to a Topia EntityVisitor
 * between start and end.
 */
package org.lorrerel.callao.entity;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Fields and accessors of TypePresta; TypePrestaImpl completes it.
 */
public abstract class TypePrestaAbstract extends TopiaEntityAbstract implements TypePresta {

    private static final long serialVersionUID = 1L;

    protected String matcher;

    public void setMatcher(String matcher) {
        this.matcher = matcher;
    }

    public String getMatcher() {
        return matcher;
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        // This is the single property visited, so the visitor's start and end bracket just this
        // one call.
        visitor.visit(this, TypePresta.MATCHER, String.class, matcher);
        visitor.end(this);
    }

}
