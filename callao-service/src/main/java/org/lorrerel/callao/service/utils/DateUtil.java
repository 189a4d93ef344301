package org.lorrerel.callao.service.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the services and the DTOs.
 */
public class DateUtil {

    /**
     * @return the number of calendar months from the month of begin to the month of end, both
     * included (1 January to 31 December gives 12), 0 when end is before begin
     */
    public int numberOfMonths(Date begin, Date end) {
        Calendar b = calendar(begin);
        Calendar e = calendar(end);
        int months = (e.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12
                + e.get(Calendar.MONTH) - b.get(Calendar.MONTH) + 1;
        return Math.max(months, 0);
    }

    /**
     * @return the day before d, at the same time of day
     */
    public Date previousDay(Date d) {
        Calendar c = calendar(d);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c.getTime();
    }

    /**
     * @return true if d is between begin and end, bounds included
     */
    public boolean betweenDate(Date d, Date begin, Date end) {
        return !d.before(begin) && !d.after(end);
    }

    /**
     * @return {year, month, day} of d; the month counts from 0, as Date(year, month, day) does
     */
    public String[] arrayDate(Date d) {
        Calendar c = calendar(d);
        return new String[] {String.valueOf(c.get(Calendar.YEAR)),
                String.valueOf(c.get(Calendar.MONTH)),
                String.valueOf(c.get(Calendar.DAY_OF_MONTH))};
    }

    /**
     * @return the first day of the month of d, at midnight
     */
    public Date InitDateFirstDayMonth(Date d) {
        Calendar c = midnight(d);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTime();
    }

    /**
     * @return the last day of the month of d, at midnight
     */
    public Date InitDateEndDayMonth(Date d) {
        Calendar c = midnight(d);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    /**
     * @return a negative number, zero or a positive number as a is before, equal to or after b
     */
    public int compareDate(Date a, Date b) {
        return a.compareTo(b);
    }

    private Calendar calendar(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    private Calendar midnight(Date d) {
        Calendar c = calendar(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
