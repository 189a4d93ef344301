/*
 * Serializable user implementation that CallaoEntityEnum resolves as the contract name plus Impl.
 */
package org.lorrerel.callao.entity;

import java.io.Serializable;

public class CallaoUserImpl extends CallaoUserAbstract implements Serializable, CallaoUser {

    private static final long serialVersionUID = 1L;

}
