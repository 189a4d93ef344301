/*
 * Declares createEntry, which takes String arguments plus a debit flag and returns a String, along
 * with getMethods and a one-element methods array of its signature.
 */
package org.lorrerel.callao.service;

import org.nuiton.topia.service.TopiaApplicationService;

public interface EntryService extends TopiaApplicationService
{
    static final String[] methods = {"java.lang.String createEntry(java.lang.String description, java.lang.String amount, boolean debit, java.lang.String lettering)"};
    public String createEntry(String description, String amount, boolean debit, String lettering);
    public String[] getMethods();

}
