/*
 * Entity contract for one entry. It has text fields for description, amount, lettering and detail,
 * a debit flag, single links to a transaction and an account, and a collection of logs with add,
 * remove and lookup methods. Its string constants name these properties for the DAO finders and
 * search annotations.
 */
package org.lorrerel.callao.entity;

import java.util.Collection;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Entry.
 */
@SearchFields(txtFields = { Entry.DESCRIPTION,
                            Entry.AMOUNT,
                            Entry.LETTERING,
                            Entry.DETAIL },
              boolFields = Entry.DEBIT)
public interface Entry extends TopiaEntity {

    String DESCRIPTION = "description";

    // The amount is held as a String and is listed with the text search fields, not the numeric
    // ones.
    String AMOUNT = "amount";

    String DEBIT = "debit";

    String LETTERING = "lettering";

    String DETAIL = "detail";

    String TRANSACTION = "transaction";

    // AccountDAOAbstract queries entries by this property to clear their link when their account
    // is deleted.
    String ACCOUNT = "account";

    String LOG = "log";

    public void setDescription(String description);

    public String getDescription();

    public void setAmount(String amount);

    public String getAmount();

    /**
     * @param debit true if the entry is a debit, false if it's a credit
     */
    public void setDebit(boolean debit);

    public boolean getDebit();

    public void setLettering(String lettering);

    public String getLettering();

    public void setDetail(String detail);

    public String getDetail();

    public void setTransaction(Transaction transaction);

    public Transaction getTransaction();

    public void setAccount(Account account);

    public Account getAccount();

    public void addLog(Log log);

    public void addAllLog(Collection<Log> log);

    public void setLog(Collection<Log> log);

    public void removeLog(Log log);

    public void clearLog();

    public Collection<Log> getLog();

    public Log getLogByTopiaId(String id);

    public int sizeLog();

    public boolean isLogEmpty();

}
