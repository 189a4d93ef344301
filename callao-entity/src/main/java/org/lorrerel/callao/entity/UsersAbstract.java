/*
 * Keeps one text value, matcher, and reports it alone to a Topia EntityVisitor inside start and
 * end.
 */
package org.lorrerel.callao.entity;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Fields and accessors of Users; UsersImpl completes it.
 */
public abstract class UsersAbstract extends TopiaEntityAbstract implements Users {

    private static final long serialVersionUID = 1L;

    /**
     * There is no check on its content; the test creates one Users row with a given matcher and
     * finds exactly one back with findAllByMatcher.
     */
    protected String matcher;

    public void setMatcher(String matcher) {
        this.matcher = matcher;
    }

    public String getMatcher() {
        return matcher;
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, Users.MATCHER, String.class, matcher);
        visitor.end(this);
    }

}
