/*
 * Declares the persistent journal: a label, prefix and description, each paired with a string
 * constant that names the property, plus a collection of transactions. The DAO passes these
 * constants as query keys, so each constant must match its getter and setter name.
 */
package org.lorrerel.callao.entity;

import java.util.Collection;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields(txtFields = {Journal.LABEL, Journal.PREFIX, Journal.DESCRIPTION})
public interface Journal extends TopiaEntity {

	String LABEL = "label";

	void setLabel(String value);

	String getLabel();

	String PREFIX = "prefix";

	void setPrefix(String value);

	String getPrefix();

	String DESCRIPTION = "description";

	void setDescription(String value);

	String getDescription();

	// Key of the transaction collection, used by the DAO's contains finders.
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
