/*
 * Declares the persistent time span: begin and end dates, a locked flag, a link to its period and
 * a collection of transactions. It sits between Period, which holds it in a collection, and
 * Transaction, which points back through TIME_SPAN. Each property constant serves as a query key.
 */
package org.lorrerel.callao.entity;

import java.util.Collection;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields( boolFields = TimeSpan.LOCKED , dateFields = {TimeSpan.BEGIN_TIME_SPAN, TimeSpan.END_TIME_SPAN} )
public interface TimeSpan extends TopiaEntity {

	String BEGIN_TIME_SPAN = "beginTimeSpan";

	void setBeginTimeSpan(java.util.Date value);

	java.util.Date getBeginTimeSpan();

	String END_TIME_SPAN = "endTimeSpan";

	void setEndTimeSpan(java.util.Date value);

	java.util.Date getEndTimeSpan();

	String LOCKED = "locked";

	void setLocked(boolean value);

	boolean getLocked();

	// Key of the link to the owning period; PeriodDAOAbstract clears this link before a period is
	// deleted.
	String PERIOD = "period";

	void setPeriod(Period period);

    Period getPeriod();

	String TRANSACTION = "transaction";

	void addTransaction(Transaction transaction);

	void addAllTransaction(Collection<Transaction> transaction);

	void setTransaction(Collection<Transaction> transaction);

	void removeTransaction(Transaction transaction);

	void clearTransaction();

    java.util.Collection<Transaction> getTransaction();

	Transaction getTransactionByTopiaId(String topiaId);

	int sizeTransaction();

	boolean isTransactionEmpty();

}
