/*
 * Carries one log entry as plain data: when it was logged, its type, and the transaction and entry
 * details it records (date, voucher reference, descriptions, amount, debit flag and lettering). No
 * method checks or converts a value; each getter returns the field as stored.
 */
package org.lorrerel.callao.service.dto;

import java.util.Date;

public class LogDTO {

    private String id;
    private Date logDate; 
    private String type;
    private Date transDate;
    private String voucherRef;
    private String transDesc;
    private String entryDesc;
    /**
     * The amount is kept as text, so no numeric parsing or rounding happens here.
     */
    private String amount;
    private boolean debit;
    private String lettering;
    
    public LogDTO(){
        id = "";
        // Both dates default to the moment of construction and every string to empty, so a default
        // log has no null fields; debit starts false.
        logDate = new Date();
        type = "";
        transDate = new Date();
        voucherRef = "";
        transDesc = "";
        entryDesc = "";
        amount = "";
        debit = false;
        lettering = "";
    }
    
    public LogDTO(String id, Date logDate, String type, Date transDate, String voucherRef, String transDesc,
            String entryDesc, String amount, boolean debit, String lettering) {
        // Values are stored as passed, including nulls and the caller's own Date objects.
        this.id = id;
        this.logDate = logDate;
        this.type = type;
        this.transDate = transDate;
        this.voucherRef = voucherRef;
        this.transDesc = transDesc;
        this.entryDesc = entryDesc;
        this.amount = amount;
        this.debit = debit;
        this.lettering = lettering;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getLogDate() {
        return logDate;
    }

    public void setLogDate(Date logDate) {
        this.logDate = logDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }

    public String getVoucherRef() {
        return voucherRef;
    }

    public void setVoucherRef(String voucherRef) {
        this.voucherRef = voucherRef;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public void setTransDesc(String transDesc) {
        this.transDesc = transDesc;
    }

    public String getEntryDesc() {
        return entryDesc;
    }

    public void setEntryDesc(String entryDesc) {
        this.entryDesc = entryDesc;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isDebit() {
        return debit;
    }

    public void setDebit(boolean debit) {
        this.debit = debit;
    }

    public String getLettering() {
        return lettering;
    }

    public void setLettering(String lettering) {
        this.lettering = lettering;
    }
}
