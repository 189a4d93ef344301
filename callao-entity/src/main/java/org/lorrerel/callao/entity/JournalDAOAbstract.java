/*
 * Provides journal lookups. Each finder passes a Journal property constant and the caller's value
 * to the shared query, which returns a single result or a list. The contains finders wrap their
 * varargs in a list first. Deletion first clears the journal reference on every transaction that
 * points at the journal, then deletes the journal itself.
 */
package org.lorrerel.callao.entity;

import java.util.Arrays;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class JournalDAOAbstract<E extends Journal> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    /**
     * Returns the Journal interface, not JournalImpl; the raw cast is what lets Journal.class be
     * returned as Class<E>.
     */
    public Class<E> getEntityClass() {
        return (Class) Journal.class;
    }

    @Override
    public void delete(E entity) throws TopiaException {
        // detach the transactions referencing this journal before deleting it
        List<Transaction> transactions = getContext().getDAO(Transaction.class).findAllByProperties(Transaction.JOURNAL, entity);
        // This runs before super.delete so that no transaction keeps a reference to the removed
        // journal. The transactions themselves are kept and are only unlinked.
        for(Transaction t : transactions){t.setJournal(null);}
        super.delete(entity);
    }


    public E findByLabel(String value) throws TopiaException {
        E result = findByProperty(Journal.LABEL, value);
        return result;
    }

    public List<E> findAllByLabel(String value) throws TopiaException {
        List<E> result = findAllByProperty(Journal.LABEL, value);
        return result;
    }

    public E findByPrefix(String value) throws TopiaException {
        E result = findByProperty(Journal.PREFIX, value);
        return result;
    }

    public List<E> findAllByPrefix(String value) throws TopiaException {
        List<E> result = findAllByProperty(Journal.PREFIX, value);
        return result;
    }

    public E findByDescription(String value) throws TopiaException {
        E result = findByProperty(Journal.DESCRIPTION, value);
        return result;
    }

    public List<E> findAllByDescription(String value) throws TopiaException {
        List<E> result = findAllByProperty(Journal.DESCRIPTION, value);
        return result;
    }


    /**
     * Finds a journal whose transaction collection holds the given transactions; a call with no
     * arguments passes an empty list.
     */
    public E findContainsTransaction(Transaction ... transaction) throws TopiaException {
        E result = findContainsProperties(Journal.TRANSACTION, Arrays.asList(transaction));
        return result;
    }

    public List<E> findAllContainsTransaction(Transaction ... transaction) throws TopiaException {
        List<E> results = findAllContainsProperties(Journal.TRANSACTION, Arrays.asList(transaction));
        return results;
    }

}
