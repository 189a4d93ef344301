/*
 * Serializable entry implementation that CallaoEntityEnum resolves as the contract name plus Impl.
 */
package org.lorrerel.callao.entity;

import java.io.Serializable;

public class EntryImpl extends EntryAbstract implements Serializable, Entry {

    private static final long serialVersionUID = 1L;

}
