/*
 * Holds one accounting transaction: its entry date, voucher reference and description, linked to a
 * TimeSpanDTO and a JournalDTO that stay null until their setters are called. The constructor and
 * setters turn a null voucherRef or description into an empty string, so neither field is stored
 * as null.
 */
package org.lorrerel.callao.service.dto;

import java.util.Date;

public class TransactionDTO {

    private String id;
    private Date entryDate; // Date de la transaction
    private String voucherRef; // Reference piece
    private String description; // Description de la transaction
    
    private TimeSpanDTO timeSpanDTO; // periode d'exercice
    private JournalDTO journalDTO;
    
    public TransactionDTO(){
        // Uses the current time as the entry date and leaves both links at null.
        id = "";
        entryDate = new Date();
        voucherRef = "";
        description = "";
    }
    
    public TransactionDTO(String id, Date entryDate, String voucherRef, String description) {
        // Nulls are replaced before assignment, so getVoucherRef and getDescription return ""
        // instead of null. id and entryDate get no such treatment and may stay null.
        if(voucherRef == null){
            voucherRef = "";
        }
        if(description == null){
            description = "";
        }
        this.id = id;
        this.entryDate = entryDate;
        this.voucherRef = voucherRef;
        this.description = description;
        this.timeSpanDTO = null;
        this.journalDTO = null;
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public String getVoucherRef() {
        return voucherRef;
    }

    public void setVoucherRef(String voucherRef) {
        if(voucherRef == null){
            voucherRef = "";
        }
        this.voucherRef = voucherRef;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        if(description == null){
            description = "";
        }
        this.description = description;
    }

    public JournalDTO getJournalDTO() {
        return journalDTO;
    }

    public void setJournalDTO(JournalDTO journalDTO) {
        this.journalDTO = journalDTO;
    }

    public TimeSpanDTO getTimeSpanDTO() {
        return timeSpanDTO;
    }

    /**
     * The span is stored as given; nothing here checks that entryDate falls inside it.
     */
    public void setTimeSpanDTO(TimeSpanDTO timeSpanDTO) {
        this.timeSpanDTO = timeSpanDTO;
    }
    
    
}
