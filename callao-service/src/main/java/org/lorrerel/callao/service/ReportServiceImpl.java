/*
 * Implements ReportService without doing any work: each report generator returns null whatever its
 * arguments, getMethods returns null, and destroy and init have empty bodies.
 */
package org.lorrerel.callao.service;

import org.nuiton.topia.TopiaContext;

/**
 * Holds no fields and opens no TopiaContext. init ignores the context it is given.
 */
public class ReportServiceImpl implements ReportService {

    /**
     * The number, amount and label are never read, so every call returns null.
     */
    public String generateAccount(String number, String amount, String label) {
        return null;
    }

    public String generateBalanceSheet(String period) {
        return null;
    }

    public String generateCashFlowStatement(String period) {
        return null;
    }

    public String generateGeneralLedger(String period) {
        return null;
    }

    public String generateIncomeStatement(String period) {
        return null;
    }

    public String generateJournal(String type, String period) {
        return null;
    }

    /**
     * The result is null, not an empty array.
     */
    public String[] getMethods() {
        return null;
    }

    public void destroy() {
    }

    public void init(TopiaContext context) {
    }
}
