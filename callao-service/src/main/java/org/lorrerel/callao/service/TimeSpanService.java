/*
 * Declares createTimeSpan, which takes two java.util.Date bounds, a Period entity and a locked
 * flag and returns a String, plus getMethods and its single text signature.
 */
package org.lorrerel.callao.service;

import java.util.Date;

import org.lorrerel.callao.entity.Period;
import org.nuiton.topia.service.TopiaApplicationService;

public interface TimeSpanService extends TopiaApplicationService
{
    static final String[] methods = {"java.lang.String createTimeSpan(java.util.Date beginTimeSpan, java.util.Date endTimeSpan, org.lorrerel.callao.entity.Period period, boolean locked)"};
    public String createTimeSpan(Date beginTimeSpan, Date endTimeSpan, Period period, boolean locked);
    public String[] getMethods();

}
