/*
 * Provides log lookups, with one pair of finders for each Log property. In each pair, findBy
 * passes the property constant and the value to the shared single-result query, and findAllBy
 * passes them to the list query. No finder adds logic of its own beyond choosing the key. Deletion
 * hands the log straight to the parent DAO.
 */
package org.lorrerel.callao.entity;

import java.util.Date;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class LogDAOAbstract<E extends Log> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    public Class<E> getEntityClass() {
        return (Class) Log.class;
    }

    /**
     * Deletes the log directly. Unlike the journal, period and time span DAOs, it unlinks no
     * referencing entities first.
     */
    @Override
    public void delete(E entity) throws TopiaException {
        
        super.delete(entity);
    }


    /**
     * Matches on the Date value as given, so a caller looking for one day must supply the same
     * Date value the log was saved with.
     */
    public E findByLogDate(Date value) throws TopiaException {
        E result = findByProperty(Log.LOG_DATE, value);
        return result;
    }

    public List<E> findAllByLogDate(Date value) throws TopiaException {
        List<E> result = findAllByProperty(Log.LOG_DATE, value);
        return result;
    }

    public E findByType(String value) throws TopiaException {
        E result = findByProperty(Log.TYPE, value);
        return result;
    }

    public List<E> findAllByType(String value) throws TopiaException {
        List<E> result = findAllByProperty(Log.TYPE, value);
        return result;
    }

    public E findByTransDate(Date value) throws TopiaException {
        E result = findByProperty(Log.TRANS_DATE, value);
        return result;
    }

    public List<E> findAllByTransDate(Date value) throws TopiaException {
        List<E> result = findAllByProperty(Log.TRANS_DATE, value);
        return result;
    }

    public E findByVoucherRef(String value) throws TopiaException {
        E result = findByProperty(Log.VOUCHER_REF, value);
        return result;
    }

    public List<E> findAllByVoucherRef(String value) throws TopiaException {
        List<E> result = findAllByProperty(Log.VOUCHER_REF, value);
        return result;
    }

    public E findByTransDesc(String value) throws TopiaException {
        E result = findByProperty(Log.TRANS_DESC, value);
        return result;
    }

    public List<E> findAllByTransDesc(String value) throws TopiaException {
        List<E> result = findAllByProperty(Log.TRANS_DESC, value);
        return result;
    }

    public E findByEntryDesc(String value) throws TopiaException {
        E result = findByProperty(Log.ENTRY_DESC, value);
        return result;
    }

    public List<E> findAllByEntryDesc(String value) throws TopiaException {
        List<E> result = findAllByProperty(Log.ENTRY_DESC, value);
        return result;
    }

    /**
     * The amount is passed as text, so the query key is its string form; 10.0 and 10.00 are
     * different strings.
     */
    public E findByAmount(String value) throws TopiaException {
        E result = findByProperty(Log.AMOUNT, value);
        return result;
    }

    public List<E> findAllByAmount(String value) throws TopiaException {
        List<E> result = findAllByProperty(Log.AMOUNT, value);
        return result;
    }

    /**
     * The primitive boolean is autoboxed to Boolean before it reaches the query.
     */
    public E findByDebit(boolean value) throws TopiaException {
        E result = findByProperty(Log.DEBIT, value);
        return result;
    }

    public List<E> findAllByDebit(boolean value) throws TopiaException {
        List<E> result = findAllByProperty(Log.DEBIT, value);
        return result;
    }

    public E findByLettering(String value) throws TopiaException {
        E result = findByProperty(Log.LETTERING, value);
        return result;
    }

    public List<E> findAllByLettering(String value) throws TopiaException {
        List<E> result = findAllByProperty(Log.LETTERING, value);
        return result;
    }

    /**
     * Uses the Entry object itself as the key of the single-valued entry link.
     */
    public E findByEntry(Entry value) throws TopiaException {
        E result = findByProperty(Log.ENTRY, value);
        return result;
    }

    public List<E> findAllByEntry(Entry value) throws TopiaException {
        List<E> result = findAllByProperty(Log.ENTRY, value);
        return result;
    }

}
