/*
 * Data-access layer for Transaction entities, built on the TopiaDAO contract through
 * CallaoDAOAbstract. Each finder passes one Transaction property constant and a value to an
 * inherited lookup: findByProperty returns one match, findAllByProperty returns every match, and
 * the contains-style methods look up by linked entries. Deletion first clears the transaction link
 * on each Entry that references the entity, then hands off to the inherited delete.
 */
package org.lorrerel.callao.entity;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class TransactionDAOAbstract<E extends Transaction> extends CallaoDAOAbstract<E> implements TopiaDAO<E>
{
    public Class<E> getEntityClass()
    {
        // Transaction.class is a Class<Transaction>, so the cast to Class<E> is unchecked.
        return (Class<E>) Transaction.class;
    }

    // Detach the entries linked to this transaction before deleting it
    @Override
    public void delete(E entity) throws TopiaException
    {
        // Entries are fetched through the context's Entry DAO by matching their TRANSACTION
        // property against the entity about to be deleted.
        List<Entry> list = getContext().getDAO(Entry.class).findAllByProperties(Entry.TRANSACTION, entity);
        for (Entry item : list)
        {
            // Only the reference is cleared and the entries themselves are kept, so after deletion
            // none of them still points to the removed transaction.
            item.setTransaction(null);
        }
        // The parent delete runs last, once every referencing entry has been detached.
        super.delete(entity);
    }

    /**
     * Single-result form of the transaction-date lookup; findAllByTransDate below returns every
     * transaction with that date.
     */
    public E findByTransDate(Date value) throws TopiaException
    {
        E result = findByProperty(Transaction.TRANS_DATE, value);
        return result;
    }

    public List<E> findAllByTransDate(Date value) throws TopiaException
    {
        List<E> result = findAllByProperty(Transaction.TRANS_DATE, value);
        return result;
    }

    public E findByVoucherRef(String value) throws TopiaException
    {
        E result = findByProperty(Transaction.VOUCHER_REF, value);
        return result;
    }

    public List<E> findAllByVoucherRef(String value) throws TopiaException
    {
        List<E> result = findAllByProperty(Transaction.VOUCHER_REF, value);
        return result;
    }

    public E findByDescription(String value) throws TopiaException
    {
        E result = findByProperty(Transaction.DESCRIPTION, value);
        return result;
    }

    public List<E> findAllByDescription(String value) throws TopiaException
    {
        List<E> result = findAllByProperty(Transaction.DESCRIPTION, value);
        return result;
    }

    public E findByTimeSpan(TimeSpan value) throws TopiaException
    {
        E result = findByProperty(Transaction.TIME_SPAN, value);
        return result;
    }

    public List<E> findAllByTimeSpan(TimeSpan value) throws TopiaException
    {
        List<E> result = findAllByProperty(Transaction.TIME_SPAN, value);
        return result;
    }

    public E findByJournal(Journal value) throws TopiaException
    {
        E result = findByProperty(Transaction.JOURNAL, value);
        return result;
    }

    public List<E> findAllByJournal(Journal value) throws TopiaException
    {
        List<E> result = findAllByProperty(Transaction.JOURNAL, value);
        return result;
    }

    /**
     * Arrays.asList wraps the varargs so the entries can be passed as one collection for the ENTRY
     * property; calling with no arguments passes an empty list.
     */
    public E findContainsEntry(Entry ... value) throws TopiaException
    {
        E result = findContainsProperties(Transaction.ENTRY, Arrays.asList(value));
        return result;
    }

    public List<E> findAllContainsEntry(Entry ... value) throws TopiaException
    {
        List<E> results = findAllContainsProperties(Transaction.ENTRY, Arrays.asList(value));
        return results;
    }

}
