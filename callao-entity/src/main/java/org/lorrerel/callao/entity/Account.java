package org.lorrerel.callao.entity;

import java.util.Collection;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Account.
 */
@SearchFields(txtFields = { Account.LABEL,
                            Account.ACCOUNT_NUMBER,
                            Account.TYPE })
public interface Account extends TopiaEntity {

    // Property names used as strings by the DAO finders and by the search annotation, so renaming
    // a property means changing its constant too.
    String LABEL = "label";

    String ACCOUNT_NUMBER = "accountNumber";

    String TYPE = "type";

    String ENTRY = "entry";

    // AccountDAOAbstract.delete looks up accounts whose masterAccount is the account being
    // removed, and deletes them along with it.
    String MASTER_ACCOUNT = "masterAccount";

    // Sub-accounts are held as a collection on the account, while each child points back to its
    // parent through masterAccount.
    String SUB_ACCOUNT = "subAccount";

    /**
     * @param label label of the account
     */
    public void setLabel(String label);

    public String getLabel();

    /**
     * @param accountNumber number of the account
     */
    public void setAccountNumber(String accountNumber);

    public String getAccountNumber();

    public void setType(String type);

    public String getType();

    public void addEntry(Entry entry);

    public void addAllEntry(Collection<Entry> entry);

    public void setEntry(Collection<Entry> entry);

    public void removeEntry(Entry entry);

    public void clearEntry();

    public Collection<Entry> getEntry();

    // Looks up an entry of this account by its persistence id.
    public Entry getEntryByTopiaId(String id);

    public int sizeEntry();

    public boolean isEntryEmpty();

    /**
     * @param account master account of the account
     */
    public void setMasterAccount(Account account);

    public Account getMasterAccount();

    /**
     * @param account sub account of the account
     */
    public void addSubAccount(Account account);

    /**
     * @param account sub accounts of the account
     */
    public void addAllSubAccount(Collection<Account> account);

    /**
     * @param account sub accounts of the account
     */
    public void setSubAccount(Collection<Account> account);

    /**
     * @param account sub account of the account
     */
    public void removeSubAccount(Account account);

    public void clearSubAccount();

    public Collection<Account> getSubAccount();

    public Account getSubAccountByTopiaId(String id);

    public int sizeSubAccount();

    public boolean isSubAccountEmpty();

}
