/*
 * Gives each test class an empty in-memory base before every test and a date helper. The shared
 * root context comes from the ContextCallao singleton, so every test reuses one base and relies on
 * this cleanup for isolation.
 */
package org.lorrerel.callao.service;

import java.util.Date;

import org.junit.Before;
import org.lorrerel.callao.service.utils.ContextCallao;
import org.nuiton.topia.TopiaContext;

/**
 * Each test starts on an empty base: the in-memory one of src/test/resources/callao.properties.
 */
public abstract class CallaoBase {

    @Before
    public void emptyBase() throws Exception {
        TopiaContext tx = ContextCallao.getInstance().getContext().beginTransaction();
        // Integrity checks are switched off while the tables are emptied and back on before the
        // commit, so the deletes are not stopped by foreign keys between the tables.
        tx.executeSQL("SET REFERENTIAL_INTEGRITY FALSE");
        for (String table : new String[] {"entry", "transaction", "timespan", "period",
                "journal", "account"}) {
            tx.executeSQL("DELETE FROM " + table);
        }
        tx.executeSQL("SET REFERENTIAL_INTEGRITY TRUE");
        tx.commitTransaction();
        tx.closeContext();
    }

    @SuppressWarnings("deprecation")
    static Date date(int year, int month, int day) {
        // The deprecated constructor counts years from 1900 and months from 0, so date(2010, 2, 1)
        // calls Date(110, 1, 1), which is 1 February 2010 at local midnight.
        return new Date(year - 1900, month - 1, day);
    }
}
