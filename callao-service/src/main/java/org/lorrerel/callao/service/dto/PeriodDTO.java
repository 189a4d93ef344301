/*
 * Models an accounting period bounded by a begin and end date, with at most twelve sub-spans kept
 * sorted by begin date. Bounds pass through the shared DateUtil on every write. Each span enters
 * through addTimeSpan, which relies on isCorrectTimeSpan and existTimeSpan before adding and
 * re-sorting. Locking is separate: blockPeriod lifts a span's lock up to the period, and
 * blockAllTimeSpan pushes a lock down to every span.
 */
package org.lorrerel.callao.service.dto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.lorrerel.callao.service.utils.DateUtil;

public class PeriodDTO {
    
    private String id;
    private Date beginPeriod;
    private Date endPeriod;
    private boolean locked;
    private List<TimeSpanDTO> listTimeSpan;
    /**
     * A single DateUtil instance is shared by all periods.
     */
    private static DateUtil dateUtil = new DateUtil();
    
    public PeriodDTO(){
        id = "";
        beginPeriod = dateUtil.InitDateFirstDayMonth(new Date());
        endPeriod = dateUtil.InitDateEndDayMonth(new Date());
        locked = false;
        listTimeSpan = new ArrayList<TimeSpanDTO>();
    }
    
    public PeriodDTO(String id, Date beginPeriod, Date endPeriod, boolean locked, List<TimeSpanDTO> listTimeSpan) {
        this.id = id;
        this.beginPeriod = dateUtil.InitDateFirstDayMonth(beginPeriod);
        this.endPeriod = dateUtil.InitDateEndDayMonth(endPeriod);
        this.locked = locked;
        // A new list is built and each given span goes through addTimeSpan, so spans outside the
        // bounds, duplicates and any past the twelfth are dropped silently. The bounds are set
        // just above, and the check needs them, so these steps must stay in this order.
        this.listTimeSpan = new ArrayList<TimeSpanDTO>();
        if(listTimeSpan != null){
            for (TimeSpanDTO timeSpanDTO : listTimeSpan) {
                this.addTimeSpan(timeSpanDTO);
            }
        }
    }

    /**
     * compare si la timeSpanDTO se trouve dans la periode courante,
     * n'existe pas deja et que la liste contient moins de 12 elements
     * @param timeSpanDTO
     * @return true si la timeSpanDTO est correct, false sinon
     */
    public boolean isCorrectTimeSpan(TimeSpanDTO timeSpanDTO){
        boolean result = false;
        if(timeSpanDTO != null){
            // Example: with twelve spans already held, size() is 12 and a thirteenth span is
            // refused even if its dates fit.
            if( !this.existTimeSpan(timeSpanDTO) && this.getListTimeSpan().size() < 12) {
                if(dateUtil.betweenDate(timeSpanDTO.getBeginTimeSpan(), this.beginPeriod, this.endPeriod)
                        && dateUtil.betweenDate(timeSpanDTO.getEndTimeSpan(), this.beginPeriod, this.endPeriod)){
                    result = true;
                }
            }
        }
        return result;
    }
    
    /**
     * Ajoute une periode si celle-ci est contenue dans la Periode courante
     * @param timeSpanDTO
     */
    public void addTimeSpan(TimeSpanDTO timeSpanDTO){
        if(this.isCorrectTimeSpan(timeSpanDTO)){
            this.getListTimeSpan().add(timeSpanDTO);
            // Sorting after each insertion keeps the list ordered by TimeSpanDTO.compareTo, which
            // compares begin dates.
            Collections.sort(this.getListTimeSpan());
        }
    }
    
    /**
     * indique si la periode en parametre existe dans la liste
     * @param timeSpanDTO
     * @return true si la periode existe, false sinon
     */
    public boolean existTimeSpan(TimeSpanDTO timeSpanDTO) {
        boolean exist = false;
        for (TimeSpanDTO timeSpanDtoOfList : this.getListTimeSpan()) {
            // An empty id skips the id test, so a span without an id is matched by begin date
            // alone.
            if (!timeSpanDTO.getId().equals("")) {
                if (timeSpanDtoOfList.getId().equals(timeSpanDTO.getId())) {
                    exist = true;
                }
            }
            // Equal begin dates count as a duplicate even when the ids differ. Date.compareTo
            // returns 0 only for the same millisecond, so spans match here only when their
            // normalized begin dates are identical.
            if (timeSpanDtoOfList.getBeginTimeSpan().compareTo(timeSpanDTO.getBeginTimeSpan()) == 0) {
                exist = true;
            }
        }
        return exist;
    }

    /**
     * Locked a true si une des timeSpan est locked
     */
    public void blockPeriod(){
        // The flag only goes from false to true; nothing here clears it, and an already locked
        // period skips the scan.
        if(!this.isLocked()){
            boolean existTimeSpanDTOBlocked = false;
            for (TimeSpanDTO timeSpanDTO : listTimeSpan) {
                if(timeSpanDTO.isLocked()){
                    existTimeSpanDTOBlocked = true;
                }
            }
            if(existTimeSpanDTOBlocked){
                locked = true;
            }
        }
    }
    
    public void blockAllTimeSpan(){
        // Locks each span but leaves the period's own flag unchanged; blockPeriod raises it
        // afterwards.
        for (TimeSpanDTO timeSpanDTO : listTimeSpan) {
            timeSpanDTO.setLocked(true);
        }
    }
    
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getBeginPeriod() {
        return beginPeriod;
    }

    public void setBeginPeriod(Date beginPeriod) {
        // Changing a bound does not recheck spans already in the list.
        this.beginPeriod = dateUtil.InitDateFirstDayMonth(beginPeriod);
    }

    public Date getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(Date endPeriod) {
        this.endPeriod = dateUtil.InitDateEndDayMonth(endPeriod);
    }

    public boolean isLocked() {
        return locked;
    }

    
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public List<TimeSpanDTO> getListTimeSpan() {
        return listTimeSpan;
    }

    public void setListTimeSpan(List<TimeSpanDTO> listTimeSpan) {
        // Replaces the list without the checks or sorting that addTimeSpan applies.
        this.listTimeSpan = listTimeSpan;
    }
    
}
