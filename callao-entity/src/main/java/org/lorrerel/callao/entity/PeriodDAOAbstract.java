/*
 * Provides period lookups by begin date, end date, locked flag and contained time spans. Each
 * finder passes a Period constant and the value to the shared single-result or list query.
 * Deletion first clears the period link on every time span whose PERIOD points at this period,
 * then deletes the period.
 */
package org.lorrerel.callao.entity;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.nuiton.topia.TopiaException;
import org.nuiton.topia.persistence.TopiaDAO;

public abstract class PeriodDAOAbstract<E extends Period> extends CallaoDAOAbstract<E> implements TopiaDAO<E> {

    public Class<E> getEntityClass() {
        return (Class) Period.class;
    }

    @Override
    public void delete(E entity) throws TopiaException {
        // detach the time spans referencing this period before deleting it
        List<TimeSpan> timeSpans = getContext().getDAO(TimeSpan.class).findAllByProperties(TimeSpan.PERIOD, entity);
        // Runs before super.delete so that no time span is left referencing the removed period.
        // The time spans are kept and only unlinked.
        for(TimeSpan t : timeSpans){t.setPeriod(null);}
        super.delete(entity);
    }


    public E findByBeginPeriod(Date value) throws TopiaException {
        E result = findByProperty(Period.BEGIN_PERIOD, value);
        return result;
    }

    public List<E> findAllByBeginPeriod(Date value) throws TopiaException {
        List<E> result = findAllByProperty(Period.BEGIN_PERIOD, value);
        return result;
    }

    public E findByEndPeriod(Date value) throws TopiaException {
        E result = findByProperty(Period.END_PERIOD, value);
        return result;
    }

    public List<E> findAllByEndPeriod(Date value) throws TopiaException {
        List<E> result = findAllByProperty(Period.END_PERIOD, value);
        return result;
    }

    /**
     * The boolean is autoboxed, so findByLocked(true) passes Boolean.TRUE under the locked key.
     */
    public E findByLocked(boolean value) throws TopiaException {
        E result = findByProperty(Period.LOCKED, value);
        return result;
    }

    public List<E> findAllByLocked(boolean value) throws TopiaException {
        List<E> result = findAllByProperty(Period.LOCKED, value);
        return result;
    }


    /**
     * Wraps the varargs with Arrays.asList; called with no time spans, it queries with an empty
     * list.
     */
    public E findContainsTimeSpan(TimeSpan ... timeSpan) throws TopiaException {
        E result = findContainsProperties(Period.TIME_SPAN, Arrays.asList(timeSpan));
        return result;
    }

    public List<E> findAllContainsTimeSpan(TimeSpan ... timeSpan) throws TopiaException {
        List<E> results = findAllContainsProperties(Period.TIME_SPAN, Arrays.asList(timeSpan));
        return results;
    }

}
