/*
 * Holds an account's label, number and type together with two one-to-many links: the entries
 * booked on it and the sub-accounts under it. Each link is paired with a back-reference on the
 * other side, Entry.account and Account.masterAccount. The add, remove and clear methods keep both
 * sides in step by setting or nulling that back-reference, while the plain setters only store what
 * they are given. Both collections start null and are created on the first add, so the size and
 * empty checks count a null collection as zero. accept hands every property to a Topia
 * EntityVisitor in declaration order.
 */
package org.lorrerel.callao.entity;

import java.util.ArrayList;
import java.util.Collection;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

/**
 * Fields and accessors of Account; AccountImpl completes it.
 */
public abstract class AccountAbstract extends TopiaEntityAbstract implements Account {

    private static final long serialVersionUID = 1L;

    protected String label;
    protected String accountNumber;
    protected String type;
    protected Collection<Entry> entry;
    /**
     * Set by the parent's addSubAccount and nulled by its removeSubAccount or clearSubAccount;
     * calling setMasterAccount alone leaves the parent's subAccount collection unchanged.
     */
    protected Account masterAccount;
    protected Collection<Account> subAccount;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Links first, then adds: the entry's account is set to this account before the entry joins
     * the list, which is created on first use. A null entry throws NullPointerException before
     * anything is added. Adding the same entry twice keeps two copies, since the list does no
     * check.
     */
    public void addEntry(Entry entry) {
        if (this.entry == null) {
            this.entry = new ArrayList<Entry>();
        }
        entry.setAccount(this);
        this.entry.add(entry);
    }

    public void addAllEntry(Collection<Entry> entry) {
        for (Entry item : entry) {
            addEntry(item);
        }
    }

    /**
     * Stores the given collection itself without setting any entry's account, so the
     * back-references stay as they were; a null argument makes the collection null again.
     */
    public void setEntry(Collection<Entry> entry) {
        this.entry = entry;
    }

    public void removeEntry(Entry entry) {
        // The account link is cleared only when the entry was actually in the collection, so
        // removing an entry that belongs to another account leaves that entry's link alone.
        if (this.entry != null && this.entry.remove(entry)) {
            entry.setAccount(null);
        }
    }

    public void clearEntry() {
        if (this.entry != null) {
            // Back-references are nulled before clear(), because afterwards the entries can no
            // longer be reached from here.
            for (Entry item : this.entry) {
                item.setAccount(null);
            }
            this.entry.clear();
        }
    }

    public Collection<Entry> getEntry() {
        return entry;
    }

    public Entry getEntryByTopiaId(String topiaId) {
        // Searches this account's entry collection for the id through TopiaEntityHelper.
        return TopiaEntityHelper.getEntityByTopiaId(entry, topiaId);
    }

    public int sizeEntry() {
        return entry == null ? 0 : entry.size();
    }

    public boolean isEntryEmpty() {
        return sizeEntry() == 0;
    }

    public void setMasterAccount(Account masterAccount) {
        this.masterAccount = masterAccount;
    }

    public Account getMasterAccount() {
        return masterAccount;
    }

    /**
     * Follows the same pattern as addEntry: the child's masterAccount is set to this account, then
     * the child joins the list created on first use.
     */
    public void addSubAccount(Account subAccount) {
        if (this.subAccount == null) {
            this.subAccount = new ArrayList<Account>();
        }
        subAccount.setMasterAccount(this);
        this.subAccount.add(subAccount);
    }

    public void addAllSubAccount(Collection<Account> subAccount) {
        for (Account item : subAccount) {
            addSubAccount(item);
        }
    }

    public void setSubAccount(Collection<Account> subAccount) {
        this.subAccount = subAccount;
    }

    public void removeSubAccount(Account subAccount) {
        if (this.subAccount != null && this.subAccount.remove(subAccount)) {
            subAccount.setMasterAccount(null);
        }
    }

    public void clearSubAccount() {
        if (this.subAccount != null) {
            for (Account item : this.subAccount) {
                item.setMasterAccount(null);
            }
            this.subAccount.clear();
        }
    }

    public Collection<Account> getSubAccount() {
        return subAccount;
    }

    public Account getSubAccountByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(subAccount, topiaId);
    }

    public int sizeSubAccount() {
        return subAccount == null ? 0 : subAccount.size();
    }

    public boolean isSubAccountEmpty() {
        return sizeSubAccount() == 0;
    }

    /**
     * Collection properties pass both the collection type and the element type, so the visitor
     * knows what each Collection holds; single references pass only their own type.
     */
    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, Account.LABEL, String.class, label);
        visitor.visit(this, Account.ACCOUNT_NUMBER, String.class, accountNumber);
        visitor.visit(this, Account.TYPE, String.class, type);
        visitor.visit(this, Account.ENTRY, Collection.class, Entry.class, entry);
        visitor.visit(this, Account.MASTER_ACCOUNT, Account.class, masterAccount);
        visitor.visit(this, Account.SUB_ACCOUNT, Collection.class, Account.class, subAccount);
        visitor.end(this);
    }

}
