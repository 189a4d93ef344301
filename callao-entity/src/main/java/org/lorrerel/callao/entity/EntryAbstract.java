/*
 * Describes one line of a transaction: a description, an amount kept as text, a debit flag,
 * lettering and detail. It also links to its transaction, its account and a collection of log
 * records. The transaction and account links are the back-references that Transaction.addEntry and
 * Account.addEntry set, and addLog in turn sets each log's entry to this one, so an entry sits in
 * the middle of the Transaction, Entry and Log chain. The log collection starts null and is
 * created on the first addLog; the size and empty checks count null as zero.
 */
package org.lorrerel.callao.entity;

import java.util.ArrayList;
import java.util.Collection;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

/**
 * Fields and accessors of Entry; EntryImpl completes it.
 */
public abstract class EntryAbstract extends TopiaEntityAbstract implements Entry {

    private static final long serialVersionUID = 1L;

    protected String description;
    /**
     * Held as a String rather than a number, for example "12.5" in the test, so no arithmetic or
     * rounding happens here.
     */
    protected String amount;
    /**
     * Defaults to false, so an entry created without this property counts as not a debit.
     */
    protected boolean debit;
    protected String lettering;
    protected String detail;
    protected Transaction transaction;
    protected Account account;
    protected Collection<Log> log;

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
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

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    /**
     * Called by Account.addEntry, removeEntry and clearEntry to keep this link in step with the
     * account's entry collection; calling it directly does not touch that collection.
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * Sets the log's entry to this one before adding the log to the list created on first use; a
     * null log throws before the list changes.
     */
    public void addLog(Log log) {
        if (this.log == null) {
            this.log = new ArrayList<Log>();
        }
        log.setEntry(this);
        this.log.add(log);
    }

    public void addAllLog(Collection<Log> log) {
        for (Log item : log) {
            addLog(item);
        }
    }

    public void setLog(Collection<Log> log) {
        this.log = log;
    }

    public void removeLog(Log log) {
        // Only a log actually removed from this collection loses its entry link.
        if (this.log != null && this.log.remove(log)) {
            log.setEntry(null);
        }
    }

    public void clearLog() {
        if (this.log != null) {
            for (Log item : this.log) {
                item.setEntry(null);
            }
            this.log.clear();
        }
    }

    public Collection<Log> getLog() {
        return log;
    }

    public Log getLogByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(log, topiaId);
    }

    public int sizeLog() {
        return log == null ? 0 : log.size();
    }

    public boolean isLogEmpty() {
        return sizeLog() == 0;
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, Entry.DESCRIPTION, String.class, description);
        visitor.visit(this, Entry.AMOUNT, String.class, amount);
        visitor.visit(this, Entry.DEBIT, boolean.class, debit);
        visitor.visit(this, Entry.LETTERING, String.class, lettering);
        visitor.visit(this, Entry.DETAIL, String.class, detail);
        visitor.visit(this, Entry.TRANSACTION, Transaction.class, transaction);
        visitor.visit(this, Entry.ACCOUNT, Account.class, account);
        visitor.visit(this, Entry.LOG, Collection.class, Log.class, log);
        visitor.end(this);
    }

}
