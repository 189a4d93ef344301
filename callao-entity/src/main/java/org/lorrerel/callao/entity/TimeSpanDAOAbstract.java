/*
 * Provides time span lookups by dates, locked flag, period and contained transactions, each
 * through the shared single-result or list query keyed by a TimeSpan constant. Deletion first
 * clears the TIME_SPAN link on every transaction that points at this span, then deletes the span.
 * Deleting a period takes a separate path that nulls this span's period link.
 */
package org.lorrerel.callao.entity;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class TimeSpanDAOAbstract<E extends TimeSpan> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    public Class<E> getEntityClass() {
        return (Class) TimeSpan.class;
    }

    @Override
    public void delete(E entity) throws TopiaException {
        // detach the transactions referencing this time span before deleting it
        List<Transaction> transactions = getContext().getDAO(Transaction.class).findAllByProperties(Transaction.TIME_SPAN, entity);
        // This must precede super.delete so that no transaction keeps a reference to the removed
        // span. The transactions stay, now without a time span.
        for(Transaction t : transactions){t.setTimeSpan(null);}
        super.delete(entity);
    }


    public E findByBeginTimeSpan(Date value) throws TopiaException {
        E result = findByProperty(TimeSpan.BEGIN_TIME_SPAN, value);
        return result;
    }

    public List<E> findAllByBeginTimeSpan(Date value) throws TopiaException {
        List<E> result = findAllByProperty(TimeSpan.BEGIN_TIME_SPAN, value);
        return result;
    }

    public E findByEndTimeSpan(Date value) throws TopiaException {
        E result = findByProperty(TimeSpan.END_TIME_SPAN, value);
        return result;
    }

    public List<E> findAllByEndTimeSpan(Date value) throws TopiaException {
        List<E> result = findAllByProperty(TimeSpan.END_TIME_SPAN, value);
        return result;
    }

    public E findByLocked(boolean value) throws TopiaException {
        E result = findByProperty(TimeSpan.LOCKED, value);
        return result;
    }

    public List<E> findAllByLocked(boolean value) throws TopiaException {
        List<E> result = findAllByProperty(TimeSpan.LOCKED, value);
        return result;
    }

    /**
     * Takes a Period object, so all spans of one period can be listed with findAllByPeriod.
     */
    public E findByPeriod(Period value) throws TopiaException {
        E result = findByProperty(TimeSpan.PERIOD, value);
        return result;
    }

    public List<E> findAllByPeriod(Period value) throws TopiaException {
        List<E> result = findAllByProperty(TimeSpan.PERIOD, value);
        return result;
    }


    /**
     * Queries the transaction collection with the varargs as a list; passing none gives an empty
     * list.
     */
    public E findContainsTransaction(Transaction ... transaction) throws TopiaException {
        E result = findContainsProperties(TimeSpan.TRANSACTION, Arrays.asList(transaction));
        return result;
    }

    public List<E> findAllContainsTransaction(Transaction ... transaction) throws TopiaException {
        List<E> results = findAllContainsProperties(TimeSpan.TRANSACTION, Arrays.asList(transaction));
        return results;
    }

}
