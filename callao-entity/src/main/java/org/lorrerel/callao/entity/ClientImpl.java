/*
 * Serializable client implementation that CallaoEntityEnum resolves as the contract name plus
 * Impl.
 */
package org.lorrerel.callao.entity;

import java.io.Serializable;

public class ClientImpl extends ClientAbstract implements Serializable, Client {

    private static final long serialVersionUID = 1L;

}
