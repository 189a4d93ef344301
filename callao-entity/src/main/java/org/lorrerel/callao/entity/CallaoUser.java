package org.lorrerel.callao.entity;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * CallaoUser.
 */
@SearchFields(txtFields = { CallaoUser.LOGIN,
                            CallaoUser.PASSWORD },
              numFields = { CallaoUser.USER_ID,
                      CallaoUser.RIGHT })

public interface CallaoUser extends TopiaEntity {

    // The finders in CallaoUserDAOAbstract query by these strings, including the capitalised
    // userID.
    String USER_ID = "userID";

    String LOGIN = "login";

    String PASSWORD = "password";

    // USER_ID and RIGHT back int properties, which is why they are numeric rather than text search
    // fields.
    String RIGHT = "right";

    /**
     * @param userID ID of the user
     */
    public void setUserID(int userID);

    public int getUserID();

    /**
     * @param login login of the user
     */
    public void setLogin(String login);

    public String getLogin();

    /**
     * @param password password of the user
     */
    public void setPassword(String password);

    public String getPassword();

    public void setRight(int right);

    public int getRight();

}
