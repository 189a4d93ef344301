/*
 * Declares the persistent log record: a log date and type, a transaction date, voucher reference
 * and transaction description, an entry description, an amount, a debit flag, a lettering value
 * and a link to one entry. Each property has a string constant naming it, used by LogDAOAbstract
 * as a query key and by the search annotation.
 */
package org.lorrerel.callao.entity;

import java.util.Date;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields(txtFields = {Log.TYPE, Log.VOUCHER_REF, Log.TRANS_DESC, Log.ENTRY_DESC, Log.AMOUNT, Log.LETTERING},
              dateFields = {Log.LOG_DATE, Log.TRANS_DATE}, boolFields = Log.DEBIT)
public interface Log extends TopiaEntity {

    String LOG_DATE = "logDate";

    void setLogDate(Date value);

    Date getLogDate();

    String TYPE = "type";

    void setType(String value);

    String getType();

    String TRANS_DATE = "transDate";

    void setTransDate(Date value);

    Date getTransDate();

    String VOUCHER_REF = "voucherRef";

    void setVoucherRef(String value);

    String getVoucherRef();

    String TRANS_DESC = "transDesc";

    void setTransDesc(String value);

    String getTransDesc();

    String ENTRY_DESC = "entryDesc";

    void setEntryDesc(String value);

    String getEntryDesc();

    // The amount is a String, which is why it appears among the text search fields and not as a
    // number.
    String AMOUNT = "amount";

    void setAmount(String value);

    String getAmount();

    String DEBIT = "debit";

    void setDebit(boolean value);

    boolean getDebit();

    String LETTERING = "lettering";

    void setLettering(String value);

    String getLettering();

    String ENTRY = "entry";

    void setEntry(Entry entry);

    Entry getEntry();

}
