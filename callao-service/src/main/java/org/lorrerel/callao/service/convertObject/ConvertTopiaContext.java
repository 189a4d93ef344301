/*
 * Holds one TopiaContext used as the transaction: setTransaction stores it and getTransaction
 * returns it, null until set.
 */
package org.lorrerel.callao.service.convertObject;

import org.nuiton.topia.TopiaContext;

/**
 * Conteneur du TopiaContext utilise comme transaction
 * 
 */
public class ConvertTopiaContext {

    private TopiaContext topiaContext = null;

    public void setTransaction(TopiaContext topiaContext){
        this.topiaContext = topiaContext;
    }
    
    public TopiaContext getTransaction(){
        return topiaContext;
    }
}
