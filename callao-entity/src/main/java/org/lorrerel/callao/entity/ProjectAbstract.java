/*
 * Keeps two text values, matcher and uri, with getters and setters, and reports both to a Topia
 * EntityVisitor, matcher first.
 */
package org.lorrerel.callao.entity;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Fields and accessors of Project; ProjectImpl completes it.
 */
public abstract class ProjectAbstract extends TopiaEntityAbstract implements Project {

    private static final long serialVersionUID = 1L;

    protected String matcher;
    /**
     * Free text with no format check; the test stores "u" and reads it back through findByMatcher.
     */
    protected String uri;

    public void setMatcher(String matcher) {
        this.matcher = matcher;
    }

    public String getMatcher() {
        return matcher;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, Project.MATCHER, String.class, matcher);
        visitor.visit(this, Project.URI, String.class, uri);
        visitor.end(this);
    }

}
