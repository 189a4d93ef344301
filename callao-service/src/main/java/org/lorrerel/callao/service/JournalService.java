/*
 * Declares operations for adding and removing transactions and for creating or modifying a
 * journal, each returning a String, plus getMethods and a matching methods array.
 */
package org.lorrerel.callao.service;

import java.util.Date;

import org.nuiton.topia.service.TopiaApplicationService;

public interface JournalService extends TopiaApplicationService
{
    /**
     * Each string records one declared method's signature, in the same order as the declarations;
     * addTransaction's first parameter is a java.util.Date, and every other parameter is a String.
     */
    static final String[] methods = {"java.lang.String addTransaction(java.util.Date transDate, java.lang.String voucherRef, java.lang.String description)",
                              "java.lang.String removeTransaction(java.lang.String transaction)",
                              "java.lang.String createJournal(java.lang.String label, java.lang.String prefix)",
                              "java.lang.String modifyJounal(java.lang.String label, java.lang.String prefix)"};


    public String addTransaction(Date date, String string, String description);
    public String removeTransaction(String string);
    public String createJournal(String label, String prefix);
    public String modifyJounal(String label, String prefix);
    public String[] getMethods();

}
