/*
 * Stores a user's numeric id, login, password and an integer right level as plain fields, and
 * accept hands each one to a Topia EntityVisitor in declaration order.
 */
package org.lorrerel.callao.entity;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Fields and accessors of CallaoUser; CallaoUserImpl completes it.
 */
public abstract class CallaoUserAbstract extends TopiaEntityAbstract implements CallaoUser {

    private static final long serialVersionUID = 1L;

    protected int userID;
    protected String login;
    protected String password;
    /**
     * A whole number with no range check here; the test stores 2 and reads 2 back after a commit.
     */
    protected int right;

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getUserID() {
        return userID;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getLogin() {
        return login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getRight() {
        return right;
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        // The int fields are boxed when passed as values, while int.class tells the visitor their
        // declared primitive type.
        visitor.visit(this, CallaoUser.USER_ID, int.class, userID);
        visitor.visit(this, CallaoUser.LOGIN, String.class, login);
        visitor.visit(this, CallaoUser.PASSWORD, String.class, password);
        visitor.visit(this, CallaoUser.RIGHT, int.class, right);
        visitor.end(this);
    }

}
