package org.lorrerel.callao.service;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.callao.entity.CallaoDAOHelper;
import org.lorrerel.callao.entity.Period;
import org.lorrerel.callao.entity.TimeSpan;
import org.lorrerel.callao.entity.TimeSpanDAO;
import org.lorrerel.callao.service.convertObject.ConvertTimeSpan;
import org.lorrerel.callao.service.dto.TimeSpanDTO;
import org.lorrerel.callao.service.utils.ContextCallao;
import org.lorrerel.callao.service.utils.DateUtil;
import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaException;

/**
 * Service for TimeSpan entities, the months of a Period. Each public method opens its own
 * transaction on the shared root context and reports the outcome as a status string.
 */
public class TimeSpanServiceImpl implements TimeSpanService {

    private static final Log log = LogFactory.getLog(TimeSpanServiceImpl.class);

    private TopiaContext rootContext;

    private ConvertTimeSpan convertTimeSpan;

    private DateUtil dateUtil;

    public TimeSpanServiceImpl() {
        rootContext = ContextCallao.getInstance().getContext();
        convertTimeSpan = new ConvertTimeSpan();
        dateUtil = new DateUtil();
    }

    /**
     * Create the timeSpan of the period : from the first day of the month of beginTimeSpan to
     * the last day of the month of endTimeSpan.
     */
    public String createTimeSpan(Date beginTimeSpan, Date endTimeSpan, Period period,
            boolean locked) {
        String result = "error";
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            TimeSpanDAO timeSpanDAO = CallaoDAOHelper.getTimeSpanDAO(topiaContext);
            timeSpanDAO.create(
                    TimeSpan.BEGIN_TIME_SPAN, dateUtil.InitDateFirstDayMonth(beginTimeSpan),
                    TimeSpan.END_TIME_SPAN, dateUtil.InitDateEndDayMonth(endTimeSpan),
                    TimeSpan.LOCKED, locked,
                    TimeSpan.PERIOD, period);
            topiaContext.commitTransaction();
            topiaContext.closeContext();
            result = "success";
        } catch (TopiaException e) {
            log.error(e);
        }
        return result;
    }

    /**
     * @return the timeSpan DTO of the period, an empty list if none
     */
    public List<TimeSpanDTO> searchListTimeSpanDTO(Period period) {
        List<TimeSpanDTO> listTimeSpanDTO = new ArrayList<TimeSpanDTO>();
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            TimeSpanDAO timeSpanDAO = CallaoDAOHelper.getTimeSpanDAO(topiaContext);
            for (TimeSpan timeSpan : timeSpanDAO.findAllByPeriod(period)) {
                listTimeSpanDTO.add(convertTimeSpan.timeSpanEntityToDto(timeSpan));
            }
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }
        return listTimeSpanDTO;
    }

    /**
     * @return the timeSpan holding the begin date of the DTO, null if none
     */
    public TimeSpan searchTimeSpanByDate(TimeSpanDTO timeSpanDTO) {
        return searchTimeSpanByDate(timeSpanDTO.getBeginTimeSpan());
    }

    /**
     * @return the timeSpan holding the date, null if none
     */
    public TimeSpan searchTimeSpanByDate(Date d) {
        TimeSpan timeSpanResult = null;
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            TimeSpanDAO timeSpanDAO = CallaoDAOHelper.getTimeSpanDAO(topiaContext);
            for (TimeSpan timeSpan : timeSpanDAO.findAll()) {
                if (dateUtil.betweenDate(d, timeSpan.getBeginTimeSpan(),
                        timeSpan.getEndTimeSpan())) {
                    timeSpanResult = timeSpan;
                }
            }
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }
        return timeSpanResult;
    }

    /**
     * @return the DTO of the timeSpan holding the date, null if none
     */
    public TimeSpanDTO searchTimeSpanDTOByDate(Date d) {
        return convertTimeSpan.timeSpanEntityToDto(searchTimeSpanByDate(d));
    }

    public String blockTimeSpan(TimeSpanDTO timeSpanDTO) {
        return lockTimeSpan(timeSpanDTO.getId(), true);
    }

    public String blockTimeSpan(TimeSpan timeSpan) {
        return timeSpan == null ? "error" : lockTimeSpan(timeSpan.getTopiaId(), true);
    }

    public String unblockTimeSpan(TimeSpan timeSpan) {
        return timeSpan == null ? "error" : lockTimeSpan(timeSpan.getTopiaId(), false);
    }

    /**
     * Lock or unlock the timeSpan, read again in the transaction that changes it.
     */
    private String lockTimeSpan(String topiaId, boolean locked) {
        String result = "error";
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            TimeSpanDAO timeSpanDAO = CallaoDAOHelper.getTimeSpanDAO(topiaContext);
            TimeSpan timeSpan = timeSpanDAO.findByTopiaId(topiaId);
            if (timeSpan == null) {
                if (log.isErrorEnabled()) {
                    log.error("Le timeSpan " + topiaId + " n'existe pas !");
                }
            } else {
                timeSpan.setLocked(locked);
                timeSpanDAO.update(timeSpan);
                topiaContext.commitTransaction();
                result = "success";
            }
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }
        return result;
    }

    /**
     * Delete the timeSpan; its transactions stay, without timeSpan.
     */
    public String removeTimeSpan(TimeSpan timeSpan) {
        String result = "error";
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            TimeSpanDAO timeSpanDAO = CallaoDAOHelper.getTimeSpanDAO(topiaContext);
            timeSpanDAO.delete(timeSpanDAO.findByTopiaId(timeSpan.getTopiaId()));
            topiaContext.commitTransaction();
            topiaContext.closeContext();
            result = "success";
        } catch (TopiaException e) {
            log.error(e);
        }
        return result;
    }

    public String[] getMethods() {
        return null;
    }
}
