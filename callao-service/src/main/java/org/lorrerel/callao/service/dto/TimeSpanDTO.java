/*
 * Represents one sub-span of a period, given by a begin and end date and a lock flag. Dates pass
 * through the shared DateUtil in the constructor and the setters. Instances order by begin date,
 * so PeriodDTO can sort its list.
 */
package org.lorrerel.callao.service.dto;

import java.util.Date;

import org.lorrerel.callao.service.utils.DateUtil;

public class TimeSpanDTO implements Comparable{

    private String id;
    private Date beginTimeSpan;
    private Date endTimeSpan;
    private boolean locked;
    private static DateUtil dateUtil = new DateUtil();
    
    public TimeSpanDTO(){
        id = "";
        beginTimeSpan = dateUtil.InitDateFirstDayMonth(new Date());
        endTimeSpan = dateUtil.InitDateEndDayMonth(new Date());
        locked = false;
    }
    
    public TimeSpanDTO(String id, Date beginTimeSpan, Date endTimeSpan, boolean locked) {
        this.id = id;
        this.beginTimeSpan = dateUtil.InitDateFirstDayMonth(beginTimeSpan);
        this.endTimeSpan = dateUtil.InitDateEndDayMonth(endTimeSpan);
        this.locked = locked;
    }
    
    @Override
    public int compareTo(Object o) {
        return dateUtil.compareDate(this.beginTimeSpan, ((TimeSpanDTO)o).beginTimeSpan);
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getBeginTimeSpan() {
        return beginTimeSpan;
    }

    public void setBeginTimeSpan(Date beginTimeSpan) {
        this.beginTimeSpan = dateUtil.InitDateFirstDayMonth(beginTimeSpan);
    }

    public Date getEndTimeSpan() {
        return endTimeSpan;
    }

    public void setEndTimeSpan(Date endTimeSpan) {
        this.endTimeSpan = dateUtil.InitDateEndDayMonth(endTimeSpan);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
