/*
 * Declares addLog, which takes two java.util.Date values, six Strings and a debit flag, plus
 * getMethods and a one-element methods array holding its text signature.
 */
package org.lorrerel.callao.service;

import java.util.Date;

import org.nuiton.topia.service.TopiaApplicationService;

public interface LogService extends TopiaApplicationService
{
    static final String[] methods = {"java.lang.String addLog(java.util.Date logDate, java.util.Date transDate, java.lang.String type, java.lang.String voucherRef, java.lang.String transDesc, java.lang.String entryDesc, java.lang.String amount, boolean debit, java.lang.String lettering)"};

    public String addLog(Date date, Date transDate, String type, String voucherRef, String transDesc, String entryDesc, String amount, boolean debit, String lettering);
    public String[] getMethods();

}
