/*
 * Holds one accounting transaction: its date, voucher reference and description, the time span and
 * journal it belongs to, and the entries that make it up. Both single links are back-references
 * filled by TimeSpan.addTransaction and Journal.addTransaction. addEntry sets each entry's
 * transaction in turn, while the entry's account is linked separately through Account.addEntry.
 * The entry collection is null until the first add, and the size and empty checks count that as
 * zero.
 */
package org.lorrerel.callao.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

/**
 * Fields and accessors of Transaction; TransactionImpl completes it.
 */
public abstract class TransactionAbstract extends TopiaEntityAbstract implements Transaction {

    private static final long serialVersionUID = 1L;

    protected Date transDate;
    /**
     * No uniqueness is checked here; the test only stores a value and reads it back.
     */
    protected String voucherRef;
    protected String description;
    protected TimeSpan timeSpan;
    protected Journal journal;
    protected Collection<Entry> entry;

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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTimeSpan(TimeSpan timeSpan) {
        this.timeSpan = timeSpan;
    }

    public TimeSpan getTimeSpan() {
        return timeSpan;
    }

    public void setJournal(Journal journal) {
        this.journal = journal;
    }

    public Journal getJournal() {
        return journal;
    }

    /**
     * The entry's transaction is set to this one before the entry joins the list created on first
     * use; a null entry throws NullPointerException at that call.
     */
    public void addEntry(Entry entry) {
        if (this.entry == null) {
            this.entry = new ArrayList<Entry>();
        }
        entry.setTransaction(this);
        this.entry.add(entry);
    }

    public void addAllEntry(Collection<Entry> entry) {
        for (Entry item : entry) {
            addEntry(item);
        }
    }

    /**
     * Takes the given collection as is, so the entries in it keep whatever transaction link they
     * had.
     */
    public void setEntry(Collection<Entry> entry) {
        this.entry = entry;
    }

    public void removeEntry(Entry entry) {
        // An entry that is not in this collection is left untouched, including its link to another
        // transaction.
        if (this.entry != null && this.entry.remove(entry)) {
            entry.setTransaction(null);
        }
    }

    public void clearEntry() {
        if (this.entry != null) {
            for (Entry item : this.entry) {
                item.setTransaction(null);
            }
            this.entry.clear();
        }
    }

    public Collection<Entry> getEntry() {
        return entry;
    }

    public Entry getEntryByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(entry, topiaId);
    }

    public int sizeEntry() {
        return entry == null ? 0 : entry.size();
    }

    public boolean isEntryEmpty() {
        return sizeEntry() == 0;
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, Transaction.TRANS_DATE, Date.class, transDate);
        visitor.visit(this, Transaction.VOUCHER_REF, String.class, voucherRef);
        visitor.visit(this, Transaction.DESCRIPTION, String.class, description);
        visitor.visit(this, Transaction.TIME_SPAN, TimeSpan.class, timeSpan);
        visitor.visit(this, Transaction.JOURNAL, Journal.class, journal);
        visitor.visit(this, Transaction.ENTRY, Collection.class, Entry.class, entry);
        visitor.end(this);
    }

}
