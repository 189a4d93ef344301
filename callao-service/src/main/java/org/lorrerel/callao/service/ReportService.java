/*
 * Declares generators that return Strings: four take only a period String, generateAccount takes
 * number, amount and label, and generateJournal takes a type and a period; getMethods and the
 * methods array accompany them.
 */
package org.lorrerel.callao.service;

import org.nuiton.topia.service.TopiaApplicationService;

public interface ReportService extends TopiaApplicationService
{
    /**
     * Holds six text signatures in the same order as the declarations below, each with fully
     * qualified types and parameter names.
     */
    static final String[] methods = {"java.lang.String generateBalanceSheet(java.lang.String period)",
                              "java.lang.String generateCashFlowStatement(java.lang.String period)",
                              "java.lang.String generateIncomeStatement(java.lang.String period)",
                              "java.lang.String generateGeneralLedger(java.lang.String period)",
                              "java.lang.String generateAccount(java.lang.String number, java.lang.String amount, java.lang.String label)",
                              "java.lang.String generateJournal(java.lang.String type, java.lang.String period)"};


    public String generateBalanceSheet(String period);
    public String generateCashFlowStatement(String period);
    public String generateIncomeStatement(String period);
    public String generateGeneralLedger(String period);
    public String generateAccount(String number, String amount, String label);
    public String generateJournal(String type, String period);
    public String[] getMethods();

}
