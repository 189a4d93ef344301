/*
 * Splits a period into a smaller dated span with its own locked flag. It links up to its Period
 * and down to the transactions it contains. The period link is the back-reference that
 * Period.addTimeSpan sets, and addTransaction in turn sets each transaction's timeSpan, so a
 * TimeSpan sits between Period and Transaction. The transaction collection is null until the first
 * add, and the size and empty checks count null as zero. accept reports the dates, the flag, the
 * period and the collection to a Topia EntityVisitor.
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
 * Fields and accessors of TimeSpan; TimeSpanImpl completes it.
 */
public abstract class TimeSpanAbstract extends TopiaEntityAbstract implements TimeSpan {

    private static final long serialVersionUID = 1L;

    protected Date beginTimeSpan;
    protected Date endTimeSpan;
    /**
     * Separate from Period.locked; nothing here copies the period's flag into the span.
     */
    protected boolean locked;
    protected Period period;
    protected Collection<Transaction> transaction;

    public void setBeginTimeSpan(Date beginTimeSpan) {
        this.beginTimeSpan = beginTimeSpan;
    }

    public Date getBeginTimeSpan() {
        return beginTimeSpan;
    }

    public void setEndTimeSpan(Date endTimeSpan) {
        this.endTimeSpan = endTimeSpan;
    }

    public Date getEndTimeSpan() {
        return endTimeSpan;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean getLocked() {
        return locked;
    }

    /**
     * Written by Period.addTimeSpan, removeTimeSpan and clearTimeSpan; setting it directly leaves
     * the period's collection as it was.
     */
    public void setPeriod(Period period) {
        this.period = period;
    }

    public Period getPeriod() {
        return period;
    }

    public void addTransaction(Transaction transaction) {
        if (this.transaction == null) {
            this.transaction = new ArrayList<Transaction>();
        }
        // A transaction is linked both to a time span, here, and to a journal, by
        // Journal.addTransaction; this call sets only the timeSpan side.
        transaction.setTimeSpan(this);
        this.transaction.add(transaction);
    }

    public void addAllTransaction(Collection<Transaction> transaction) {
        for (Transaction item : transaction) {
            addTransaction(item);
        }
    }

    public void setTransaction(Collection<Transaction> transaction) {
        this.transaction = transaction;
    }

    public void removeTransaction(Transaction transaction) {
        if (this.transaction != null && this.transaction.remove(transaction)) {
            transaction.setTimeSpan(null);
        }
    }

    public void clearTransaction() {
        if (this.transaction != null) {
            for (Transaction item : this.transaction) {
                // Links are nulled before the list is emptied, because the cleared list no longer
                // reaches them.
                item.setTimeSpan(null);
            }
            this.transaction.clear();
        }
    }

    public Collection<Transaction> getTransaction() {
        return transaction;
    }

    public Transaction getTransactionByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(transaction, topiaId);
    }

    public int sizeTransaction() {
        return transaction == null ? 0 : transaction.size();
    }

    public boolean isTransactionEmpty() {
        return sizeTransaction() == 0;
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, TimeSpan.BEGIN_TIME_SPAN, Date.class, beginTimeSpan);
        visitor.visit(this, TimeSpan.END_TIME_SPAN, Date.class, endTimeSpan);
        visitor.visit(this, TimeSpan.LOCKED, boolean.class, locked);
        visitor.visit(this, TimeSpan.PERIOD, Period.class, period);
        visitor.visit(this, TimeSpan.TRANSACTION, Collection.class, Transaction.class, transaction);
        visitor.end(this);
    }

}
