/*
 * Declares the persistent period: begin and end dates, a locked flag and a collection of time
 * spans, each with a constant naming the property. The annotation exposes the dates and the flag
 * to search, and PeriodDAOAbstract uses the constants as query keys.
 */
package org.lorrerel.callao.entity;

import java.util.Collection;

import org.nuiton.topia.persistence.SearchFields;
import org.nuiton.topia.persistence.TopiaEntity;

@SearchFields(boolFields = Period.LOCKED, dateFields = {Period.BEGIN_PERIOD, Period.END_PERIOD} )
public interface Period extends TopiaEntity {

	String BEGIN_PERIOD = "beginPeriod";

	void setBeginPeriod(java.util.Date value);

	java.util.Date getBeginPeriod();

	String END_PERIOD = "endPeriod";

	void setEndPeriod(java.util.Date value);

	java.util.Date getEndPeriod();

	String LOCKED = "locked";

	void setLocked(boolean value);

	boolean getLocked();

	// Key of the time span collection; each TimeSpan holds the reverse link under its own PERIOD
	// key.
	String TIME_SPAN = "timeSpan";

	void addTimeSpan(TimeSpan timeSpan);

	void addAllTimeSpan(Collection<TimeSpan> timeSpan);

	void setTimeSpan(Collection<TimeSpan> timeSpan);

	void removeTimeSpan(TimeSpan timeSpan);

	void clearTimeSpan();

    java.util.Collection<TimeSpan> getTimeSpan();

	TimeSpan getTimeSpanByTopiaId(String topiaId);

	int sizeTimeSpan();

	boolean isTimeSpanEmpty();

}
