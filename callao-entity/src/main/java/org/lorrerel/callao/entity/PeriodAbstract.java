/*
 * Marks out a period by begin and end dates with a locked flag, and owns the time spans that fall
 * under it. addTimeSpan, removeTimeSpan and clearTimeSpan keep each time span's period link in
 * step with the collection, while setTimeSpan only replaces the collection. The collection stays
 * null until the first add, and sizeTimeSpan counts that as zero.
 */
package org.lorrerel.callao.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.EntityVisitor;
import org.nuiton.topia.persistence.TopiaEntityAbstract;
import org.nuiton.topia.persistence.util.TopiaEntityHelper;

/**
 * Fields and accessors of Period; PeriodImpl completes it.
 */
public abstract class PeriodAbstract extends TopiaEntityAbstract implements Period {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing here checks that beginPeriod comes before endPeriod, or that either one is set.
     */
    protected Date beginPeriod;
    protected Date endPeriod;
    /**
     * Defaults to false; the test creates one locked period and finds it again with
     * findByLocked(true).
     */
    protected boolean locked;
    protected Collection<TimeSpan> timeSpan;

    public void setBeginPeriod(Date beginPeriod) {
        this.beginPeriod = beginPeriod;
    }

    public Date getBeginPeriod() {
        return beginPeriod;
    }

    public void setEndPeriod(Date endPeriod) {
        this.endPeriod = endPeriod;
    }

    public Date getEndPeriod() {
        return endPeriod;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean getLocked() {
        return locked;
    }

    public void addTimeSpan(TimeSpan timeSpan) {
        if (this.timeSpan == null) {
            this.timeSpan = new ArrayList<TimeSpan>();
        }
        // The back-link is written before the add, so a null time span throws NullPointerException
        // and the list gains nothing.
        timeSpan.setPeriod(this);
        this.timeSpan.add(timeSpan);
    }

    public void addAllTimeSpan(Collection<TimeSpan> timeSpan) {
        for (TimeSpan item : timeSpan) {
            addTimeSpan(item);
        }
    }

    public void setTimeSpan(Collection<TimeSpan> timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void removeTimeSpan(TimeSpan timeSpan) {
        if (this.timeSpan != null && this.timeSpan.remove(timeSpan)) {
            timeSpan.setPeriod(null);
        }
    }

    public void clearTimeSpan() {
        if (this.timeSpan != null) {
            for (TimeSpan item : this.timeSpan) {
                item.setPeriod(null);
            }
            this.timeSpan.clear();
        }
    }

    public Collection<TimeSpan> getTimeSpan() {
        return timeSpan;
    }

    public TimeSpan getTimeSpanByTopiaId(String topiaId) {
        return TopiaEntityHelper.getEntityByTopiaId(timeSpan, topiaId);
    }

    /**
     * Returns zero both before any add and after clearTimeSpan; the test reads 1 after reloading a
     * period that has one time span.
     */
    public int sizeTimeSpan() {
        return timeSpan == null ? 0 : timeSpan.size();
    }

    public boolean isTimeSpanEmpty() {
        return sizeTimeSpan() == 0;
    }

    public void accept(EntityVisitor visitor) throws TopiaException {
        visitor.start(this);
        visitor.visit(this, Period.BEGIN_PERIOD, Date.class, beginPeriod);
        visitor.visit(this, Period.END_PERIOD, Date.class, endPeriod);
        visitor.visit(this, Period.LOCKED, boolean.class, locked);
        visitor.visit(this, Period.TIME_SPAN, Collection.class, TimeSpan.class, timeSpan);
        visitor.end(this);
    }

}
