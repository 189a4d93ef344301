/*
 * Names a journal by label, prefix and description and gathers the transactions recorded in it.
 * addTransaction, removeTransaction and clearTransaction set or null each transaction's journal so
 * both sides agree, while setTransaction only swaps the collection. The collection is null until
 * the first add, and sizeTransaction and isTransactionEmpty treat that as zero.
 */
package org.lorrerel.callao.entity;

import java.util.ArrayList;
import java.util.Collection;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

/**
 * Fields and accessors of Journal; JournalImpl completes it.
 */
public abstract class JournalAbstract extends TopiaEntityAbstract implements Journal {

    private static final long serialVersionUID = 1L;

    protected String label;
    protected String prefix;
    protected String description;
    /**
     * This is the inverse side of Transaction.journal; the test finds a journal's transaction
     * through getTransactionByTopiaId after its context is closed.
     */
    protected Collection<Transaction> transaction;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Sets the transaction's journal first, then appends the transaction to the list created on
     * first use. Adding the same transaction twice leaves it in the list twice.
     */
    public void addTransaction(Transaction transaction) {
        if (this.transaction == null) {
            this.transaction = new ArrayList<Transaction>();
        }
        transaction.setJournal(this);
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
        // Collection.remove reports whether the transaction was present, and the journal link is
        // cleared only in that case.
        if (this.transaction != null && this.transaction.remove(transaction)) {
            transaction.setJournal(null);
        }
    }

    public void clearTransaction() {
        if (this.transaction != null) {
            // Each journal link is nulled while the items are still reachable. The list is then
            // emptied but kept, so later adds reuse it.
            for (Transaction item : this.transaction) {
                item.setJournal(null);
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
        visitor.visit(this, Journal.LABEL, String.class, label);
        visitor.visit(this, Journal.PREFIX, String.class, prefix);
        visitor.visit(this, Journal.DESCRIPTION, String.class, description);
        visitor.visit(this, Journal.TRANSACTION, Collection.class, Transaction.class, transaction);
        visitor.end(this);
    }

}
