/*
 * Tests how a period is split into one timespan per month, how it is locked and removed, and which
 * periods may be created. A period can only be locked once all its months are locked, may not
 * reach 24 months, and must start on the day after the last period, which must be locked. The last
 * test adds a database constraint to make one month fail to be created.
 */
package org.lorrerel.callao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lorrerel.callao.service.dto.PeriodDTO;
import org.lorrerel.callao.service.dto.TimeSpanDTO;
import org.lorrerel.callao.service.utils.ContextCallao;
import org.nuiton.topia.TopiaContext;

public class PeriodServiceImplTest extends CallaoBase {

    private PeriodServiceImpl periodService = new PeriodServiceImpl();

    private TimeSpanServiceImpl timeSpanService = new TimeSpanServiceImpl();

    @Test
    public void periodIsCreatedLockedMonthByMonthAndRemoved() {
        // 1 January to 31 December 2010 gives 12 timespans.
        assertEquals("success", periodService.createPeriod(date(2010, 1, 1), date(2010, 12, 31), false));
        PeriodDTO period = periodService.getAllPeriod().get(0);
        assertFalse(period.isLocked());
        assertEquals(12, period.getListTimeSpan().size());
        // Index 1 is February. Its end is the 28th because 2010 is not a leap year, so each
        // month's last day is computed per month.
        TimeSpanDTO february = period.getListTimeSpan().get(1);
        assertEquals(date(2010, 2, 1), february.getBeginTimeSpan());
        assertEquals(date(2010, 2, 28), february.getEndTimeSpan());

        // Locking the period while its months are still open is refused with
        // "period_timespan_not_block". Its months must be locked first, by the call that follows.
        assertEquals("period_timespan_not_block",
                periodService.blockPeriod(periodService.searchPeriodWithDate(date(2010, 6, 15))));
        assertEquals("success", periodService.blockAllTimeSpanOfPeriod(
                periodService.searchPeriodWithTopiaId(period.getId())));
        assertEquals("success",
                periodService.blockPeriod(periodService.searchPeriodWithDate(date(2010, 6, 15))));
        period = periodService.searchPeriodDTOWithDate(date(2010, 6, 15));
        assertTrue(period.isLocked());
        for (TimeSpanDTO timeSpan : period.getListTimeSpan()) {
            assertTrue(timeSpan.isLocked());
        }

        // Removing the period also removes its timespans, since no timespan is found afterwards
        // for a date inside it. A second removal reports "period_not_exist".
        assertEquals("success", periodService.removePeriod(period.getId()));
        assertTrue(periodService.getAllPeriod().isEmpty());
        assertNull(timeSpanService.searchTimeSpanDTOByDate(date(2010, 6, 1)));
        assertEquals("period_not_exist", periodService.removePeriod(period.getId()));
    }

    @Test
    public void periodMustLastUnderTwoYearsAndFollowTheLastLockedOne() {
        // 1 January 2010 to 31 December 2011 is 24 months and is refused, while ending on 30
        // November 2011 gives 23 months and is accepted. So a period must be shorter than 24
        // months.
        assertEquals("error", periodService.createPeriod(date(2010, 1, 1), date(2011, 12, 31), false));
        assertTrue(periodService.getAllPeriod().isEmpty());
        assertEquals("success", periodService.createPeriod(date(2010, 1, 1), date(2011, 11, 30), false));
        assertEquals(23, periodService.getAllPeriod().get(0).getListTimeSpan().size());

        // the first period is still open
        assertEquals("error", periodService.createPeriod(date(2011, 12, 1), date(2012, 11, 30), false));
        // The months must be locked before blockPeriod succeeds. Only once the first period is
        // locked can a new period follow it.
        periodService.blockAllTimeSpanOfPeriod(periodService.searchPeriodWithDate(date(2010, 1, 1)));
        periodService.blockPeriod(periodService.searchPeriodWithDate(date(2010, 1, 1)));

        // a gap of one day after the end of the last period
        assertEquals("error", periodService.createPeriod(date(2011, 12, 2), date(2012, 11, 30), false));
        // 1 December 2011 is exactly the day after 30 November 2011, so this is accepted. It gives
        // two timespans, December and January.
        assertEquals("success", periodService.createPeriod(date(2011, 12, 1), date(2012, 1, 31), false));
        assertEquals(2, periodService.getAllPeriod().size());
        assertEquals(2, timeSpanService.searchListTimeSpanDTO(
                periodService.searchPeriodWithDate(date(2012, 1, 1))).size());
    }

    @Test
    public void aMonthNotCreatedIsReported() throws Exception {
        // A separate transaction adds a check constraint that rejects the timespan beginning 1
        // January 2030, so that one month of the period fails to be created.
        TopiaContext tx = ContextCallao.getInstance().getContext().beginTransaction();
        tx.executeSQL("ALTER TABLE timespan ADD CONSTRAINT no_january"
                + " CHECK (beginTimeSpan <> TIMESTAMP '2030-01-01 00:00:00')");
        try {
            // createPeriod reports the failed month with "period_create_timespan". The period is
            // still kept with the other 11 months, so the failure is not rolled back as a whole.
            assertEquals("period_create_timespan",
                    periodService.createPeriod(date(2030, 1, 1), date(2030, 12, 31), false));
            assertEquals(11, periodService.getAllPeriod().get(0).getListTimeSpan().size());
        } finally {
            // The constraint is dropped in finally because every test shares the same in-memory
            // base, and the constraint would otherwise stay in place for later tests.
            tx.executeSQL("ALTER TABLE timespan DROP CONSTRAINT no_january");
            tx.closeContext();
        }
    }
}
