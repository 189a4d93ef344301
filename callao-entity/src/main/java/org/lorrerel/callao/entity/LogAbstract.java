/*
 * Records one event about an entry. It holds when the event was logged and a type, plus a
 * transaction date, a voucher reference, transaction and entry descriptions, an amount, a debit
 * flag and lettering. Its only link is entry, which Entry.addLog sets and Entry.removeLog or
 * clearLog nulls; the test also shows that link nulled when the entry is deleted. accept reports
 * all ten properties to a Topia EntityVisitor in declaration order.
 */
package org.lorrerel.callao.entity;

import java.util.Date;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;

/**
 * Fields and accessors of Log; LogImpl completes it.
 */
public abstract class LogAbstract extends TopiaEntityAbstract implements Log {

    private static final long serialVersionUID = 1L;

    /**
     * The setters keep the Date object passed in, so changing that object later changes this log's
     * value.
     */
    protected Date logDate;
    protected String type;
    protected Date transDate;
    protected String voucherRef;
    protected String transDesc;
    protected String entryDesc;
    /**
     * Text, like Entry.amount, not a number.
     */
    protected String amount;
    protected boolean debit;
    protected String lettering;
    /**
     * Many logs can share one entry, whose log collection lists them; setEntry alone does not add
     * this log to that collection.
     */
    protected Entry entry;

    public void setLogDate(Date logDate) {
        this.logDate = logDate;
    }

    public Date getLogDate() {
        return logDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTransDate(Date transDate) {
        this.transDate = transDate;
    }

    public Date getTransDate() {
        return transDate;
    }

    public void setVoucherRef(String voucherRef) {
        this.voucherRef = voucherRef;
    }

    public String getVoucherRef() {
        return voucherRef;
    }

    public void setTransDesc(String transDesc) {
        this.transDesc = transDesc;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public void setEntryDesc(String entryDesc) {
        this.entryDesc = entryDesc;
    }

    public String getEntryDesc() {
        return entryDesc;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setDebit(boolean debit) {
        this.debit = debit;
    }

    public boolean getDebit() {
        return debit;
    }

    public void setLettering(String lettering) {
        this.lettering = lettering;
    }

    public String getLettering() {
        return lettering;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }

    public Entry getEntry() {
        return entry;
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, Log.LOG_DATE, Date.class, logDate);
        visitor.visit(this, Log.TYPE, String.class, type);
        visitor.visit(this, Log.TRANS_DATE, Date.class, transDate);
        visitor.visit(this, Log.VOUCHER_REF, String.class, voucherRef);
        visitor.visit(this, Log.TRANS_DESC, String.class, transDesc);
        visitor.visit(this, Log.ENTRY_DESC, String.class, entryDesc);
        visitor.visit(this, Log.AMOUNT, String.class, amount);
        visitor.visit(this, Log.DEBIT, boolean.class, debit);
        visitor.visit(this, Log.LETTERING, String.class, lettering);
        // The entry goes to the visitor as a single reference of type Entry, not as a collection.
        visitor.visit(this, Log.ENTRY, Entry.class, entry);
        visitor.end(this);
    }

}
