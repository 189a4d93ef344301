package org.lorrerel.callao.service.convertObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.lorrerel.callao.entity.Period;
import org.lorrerel.callao.entity.TimeSpan;
import org.lorrerel.callao.service.dto.PeriodDTO;
import org.lorrerel.callao.service.dto.TimeSpanDTO;

/**
 * Conversion d'une Period en PeriodDTO, avec ses TimeSpan
 */
public class ConvertPeriod {

    private ConvertTimeSpan convertTimeSpan = new ConvertTimeSpan();

    /**
     * @return the DTO of the period holding its time spans, null for a null period
     */
    public PeriodDTO periodEntityToDto(Period period) {
        if (period == null) {
            return null;
        }
        List<TimeSpanDTO> listTimeSpanDTO = new ArrayList<TimeSpanDTO>();
        if (period.getTimeSpan() != null) {
            for (TimeSpan timeSpan : period.getTimeSpan()) {
                listTimeSpanDTO.add(convertTimeSpan.timeSpanEntityToDto(timeSpan));
            }
        }
        Collections.sort(listTimeSpanDTO);
        PeriodDTO periodDTO = new PeriodDTO(period.getTopiaId(), period.getBeginPeriod(),
                period.getEndPeriod(), period.getLocked(), null);
        // every time span of the period, past the 12 that PeriodDTO.addTimeSpan takes too
        periodDTO.setListTimeSpan(listTimeSpanDTO);
        return periodDTO;
    }
}
