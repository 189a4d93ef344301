/*
 * Declares the persistent transaction: a date, voucher reference and description, links to one
 * time span and one journal, and a collection of entries. The journal and time span DAOs query
 * transactions through the JOURNAL and TIME_SPAN constants and null those links when the linked
 * record is deleted.
 */
package org.lorrerel.callao.entity;

import java.util.Collection;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields( txtFields = {Transaction.VOUCHER_REF , Transaction.DESCRIPTION} , dateFields = {Transaction.TRANS_DATE} )
public interface Transaction extends TopiaEntity {

	String TRANS_DATE = "transDate";

	void setTransDate(java.util.Date value);

    java.util.Date getTransDate();

	String VOUCHER_REF = "voucherRef";

	void setVoucherRef(String value);

	String getVoucherRef();

	String DESCRIPTION = "description";

	void setDescription(String value);

	String getDescription();

	// Key of the time span link, which TimeSpanDAOAbstract uses to find and unlink transactions.
	String TIME_SPAN = "timeSpan";

	void setTimeSpan(TimeSpan timeSpan);

	TimeSpan getTimeSpan();

	String JOURNAL = "journal";

	void setJournal(Journal journal);

	Journal getJournal();

	String ENTRY = "entry";

	void addEntry(Entry entry);

	void addAllEntry(Collection<Entry> entry);

	void setEntry(Collection<Entry> entry);

	void removeEntry(Entry entry);

	void clearEntry();

    java.util.Collection<Entry> getEntry();

	Entry getEntryByTopiaId(String topiaId);

	int sizeEntry();

	boolean isEntryEmpty();

}
