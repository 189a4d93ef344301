/*
 * Data access for entries. It names Entry as the entity class and adds one single-result lookup
 * and one list lookup per entry property through the finders inherited from CallaoDAOAbstract. Its
 * delete first unlinks the logs that refer to the entry rather than removing them, then lets the
 * base class remove the entry. Account deletion does not reach this method; it only nulls the
 * account link of its entries.
 */
package org.lorrerel.callao.entity;

import java.util.Arrays;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

/**
 * Entry dao abstract.
 */
public abstract class EntryDAOAbstract<E extends Entry> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    /**
     * Returns the Entry interface; the unchecked cast serves subclasses typed on a narrower E.
     */
    @Override
    public Class<E> getEntityClass() {
        return (Class<E>) Entry.class;
    }

    @Override
    public void delete(E entity) throws TopiaException {
        // Finds every log whose entry property is this entity, through the Log DAO of the same
        // context, before the row goes away.
        List<Log> list = getContext().getDAO(Log.class).findAllByProperties(Log.ENTRY, entity);
        for(Log item : list){
            // Logs are kept; only their link to the entry is set to null, and the entry's own log
            // collection is not touched.
            item.setEntry(null);
        }
        // The base delete runs last, once no log found above still points at this entry.
        super.delete(entity);
    }

    public E findByDescription(String value) throws TopiaException {
        E result = findByProperty(Entry.DESCRIPTION, value);
        return result;
    }  

    public List<E> findAllByDescription(String value) throws TopiaException {
        List<E> result = findAllByProperty(Entry.DESCRIPTION, value);
        return result;
    }  

    public E findByAmount(String value) throws TopiaException {
        E result = findByProperty(Entry.AMOUNT, value);
        return result;
    }  

    public List<E> findAllByAmount(String value) throws TopiaException {
        List<E> result = findAllByProperty(Entry.AMOUNT, value);
        return result;
    }  

    /**
     * The boolean is boxed before it reaches the generic finder; true selects entries flagged as
     * debits, false those flagged as credits.
     */
    public E findByDebit(boolean value) throws TopiaException {
        E result = findByProperty(Entry.DEBIT, value);
        return result;
    }  

    public List<E> findAllByDebit(boolean value) throws TopiaException {
        List<E> result = findAllByProperty(Entry.DEBIT, value);
        return result;
    }  

    public E findByLettering(String value) throws TopiaException {
        E result = findByProperty(Entry.LETTERING, value);
        return result;
    }  

    public List<E> findAllByLettering(String value) throws TopiaException {
        List<E> result = findAllByProperty(Entry.LETTERING, value);
        return result;
    }  

    public E findByDetail(String value) throws TopiaException {
        E result = findByProperty(Entry.DETAIL, value);
        return result;
    }  

    public List<E> findAllByDetail(String value) throws TopiaException {
        List<E> result = findAllByProperty(Entry.DETAIL, value);
        return result;
    }  

    public E findByTransaction(Transaction value) throws TopiaException {
        E result = findByProperty(Entry.TRANSACTION, value);
        return result;
    }  

    public List<E> findAllByTransaction(Transaction value) throws TopiaException {
        List<E> result = findAllByProperty(Entry.TRANSACTION, value);
        return result;
    }  

    public E findByAccount(Account value) throws TopiaException {
        E result = findByProperty(Entry.ACCOUNT, value);
        return result;
    }  

    public List<E> findAllByAccount(Account value) throws TopiaException {
        List<E> result = findAllByProperty(Entry.ACCOUNT, value);
        return result;
    }  

    /**
     * Wraps the given logs in a list for the inherited contains finder; with no argument the list
     * is empty.
     */
    public E findContainsLog(Log... value) throws TopiaException {
        E result = findContainsProperties(Entry.LOG, Arrays.asList(value));
        return result;
    }  

    public List<E> findAllContainsLog(Log... value) throws TopiaException {
        List<E> results = findAllContainsProperties(Entry.LOG, Arrays.asList(value));
        return results;
    }  

    
}
