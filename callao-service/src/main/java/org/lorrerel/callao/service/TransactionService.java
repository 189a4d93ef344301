/*
 * Declares createTransaction, which takes a Date, a voucher reference and a description, and
 * operations that add, modify or remove entries, each returning a String, plus getMethods and a
 * methods array of their signatures.
 */
package org.lorrerel.callao.service;

import java.util.Date;

import org.nuiton.topia.service.TopiaApplicationService;

public interface TransactionService extends TopiaApplicationService
{
    static final String[] methods = {"java.lang.String addEntry(java.lang.String description, java.lang.String amount, boolean debit, java.lang.String lettering)",
                              "java.lang.String modifyEntry(java.lang.String oldEntry, java.lang.String newEntry)",
                              "java.lang.String createTransaction(java.util.Date transDate, java.lang.String voucherRef, java.lang.String description)",
                              "java.lang.String removeEntry(java.lang.String description, java.lang.String amount, boolean debit, java.lang.String lettering)"};


    /**
     * addEntry and removeEntry take the same four arguments (description, amount as a String,
     * debit flag and lettering), while modifyEntry takes an old and a new entry as Strings.
     */
    public String addEntry(String description, String amount, boolean debit, String lettering);
    public String modifyEntry(String oldEntry, String newEntry);
    public String createTransaction(Date transDate, String voucherRef, String description);
    public String removeEntry(String description, String amount, boolean debit, String lettering);
    public String[] getMethods();

}
