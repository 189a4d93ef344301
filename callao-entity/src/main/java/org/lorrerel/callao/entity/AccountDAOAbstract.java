/*
 * Data access for accounts on top of CallaoDAOAbstract. It names Account as the entity class and
 * adds one single-result lookup and one list lookup per account property, each passing the
 * matching Account constant to the inherited finders. Its delete first unlinks related rows:
 * entries lose their link to the account, and sub-accounts are detached and deleted depth first
 * before the account itself reaches super.delete.
 */
package org.lorrerel.callao.entity;

import java.util.Arrays;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

/**
 * Account dao abstract.
 */
public abstract class AccountDAOAbstract<E extends Account> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    /**
     * Returns the interface, not AccountImpl; the unchecked cast lets subclasses typed on a
     * narrower E share this method.
     */
    @Override
    public Class<E> getEntityClass() {
        return (Class<E>) Account.class;
    }

    @Override
    public void delete(E entity) throws TopiaException {
        // Entries still pointing at this account get a null account, so they outlive the delete
        // with no reference to the removed row.
        List<Entry> list = getContext().getDAO(Entry.class).findAllByProperties(Entry.ACCOUNT, entity);
        for(Entry item : list){
            item.setAccount(null);
        }
    
        List<Account> subAccounts = getContext().getDAO(Account.class).findAllByProperties(Account.MASTER_ACCOUNT, entity);
        for(Account item: subAccounts){
            item.setMasterAccount(null);
            // Each child goes through this same method, so its own entries and children are
            // handled the same way first; for a chain A, B, C where C's master is B and B's master
            // is A, the base delete runs on C, then B, then A.
            delete((E) item);
        }
        super.delete(entity);
    }

    public E findByLabel(String value) throws TopiaException {
        E result = findByProperty(Account.LABEL, value);
        return result;
    }  

    public List<E> findAllByLabel(String value) throws TopiaException {
        List<E> result = findAllByProperty(Account.LABEL, value);
        return result;
    }  

    public E findByAccountNumber(String value) throws TopiaException {
        E result = findByProperty(Account.ACCOUNT_NUMBER, value);
        return result;
    }  

    public List<E> findAllByAccountNumber(String value) throws TopiaException {
        List<E> result = findAllByProperty(Account.ACCOUNT_NUMBER, value);
        return result;
    }  

    public E findByType(String value) throws TopiaException {
        E result = findByProperty(Account.TYPE, value);
        return result;
    }  

    public List<E> findAllByType(String value) throws TopiaException {
        List<E> result = findAllByProperty(Account.TYPE, value);
        return result;
    }  

    public E findContainsEntry(Entry... value) throws TopiaException {
        E result = findContainsProperties(Account.ENTRY, Arrays.asList(value));
        return result;
    }  

    public List<E> findAllContainsEntry(Entry... value) throws TopiaException {
        List<E> results = findAllContainsProperties(Account.ENTRY, Arrays.asList(value));
        return results;
    }  

    public E findByMasterAccount(Account value) throws TopiaException {
        E result = findByProperty(Account.MASTER_ACCOUNT, value);
        return result;
    }  

    public List<E> findAllByMasterAccount(Account value) throws TopiaException {
        List<E> result = findAllByProperty(Account.MASTER_ACCOUNT, value);
        return result;
    }  

    public E findContainsSubAccount(Account... value) throws TopiaException {
        E result = findContainsProperties(Account.SUB_ACCOUNT, Arrays.asList(value));
        return result;
    }  

    public List<E> findAllContainsSubAccount(Account... value) throws TopiaException {
        List<E> results = findAllContainsProperties(Account.SUB_ACCOUNT, Arrays.asList(value));
        return results;
    }  

    
}
