/*
 * Concrete serializable tax entity, which adds only a serialization version.
 */
package org.lorrerel.callao.entity;

import java.io.Serializable;

public class TaxImpl extends TaxAbstract implements Serializable, Tax {

    /**
     * For serialization.
     */
    private static final long serialVersionUID = 1L;
}
