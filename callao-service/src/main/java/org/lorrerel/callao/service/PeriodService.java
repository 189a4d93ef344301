/*
 * Declares period and time-span operations returning Strings; they take java.util.Date bounds, a
 * lock flag, a time-span String or a Period entity, and come with getMethods and a methods array
 * of their signatures.
 */
package org.lorrerel.callao.service;

import java.util.Date;

import org.lorrerel.callao.entity.Period;
import org.nuiton.topia.service.TopiaApplicationService;

public interface PeriodService extends TopiaApplicationService
{
    /**
     * blockPeriod's string names the entity type org.lorrerel.callao.entity.Period, which matches
     * the import used below.
     */
    static final String[] methods = {"java.lang.String addTimeSpan(java.util.Date beginTimeSpan, java.util.Date endTimeSpan)",
                              "java.lang.String removeTimeSpan(java.lang.String timeSpan)",
                              "java.lang.String createPeriod(java.util.Date beginPeriod, java.util.Date endPeriod, boolean locked)",
                              "java.lang.String blockPeriod(org.lorrerel.callao.entity.Period period)"};


    /**
     * addTimeSpan takes a begin and an end Date, while removeTimeSpan below identifies the span by
     * a String instead.
     */
    public String addTimeSpan(Date beginTimeSpan, Date endTimeSpan);
    public String removeTimeSpan(String timeSpan);
    public String createPeriod(Date beginPeriod, Date endPeriod, boolean locked);
    /**
     * blockPeriod is the only operation here that takes an entity rather than Dates or Strings, so
     * callers need a Period instance.
     */
    public String blockPeriod(Period period);
    public String[] getMethods();

}
