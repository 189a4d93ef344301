package org.lorrerel.callao.service.convertObject;

import org.lorrerel.callao.entity.TimeSpan;
import org.lorrerel.callao.service.dto.TimeSpanDTO;

/**
 * Conversion d'un TimeSpan en TimeSpanDTO
 */
public class ConvertTimeSpan {

    /**
     * @return the DTO of the time span, null for a null time span
     */
    public TimeSpanDTO timeSpanEntityToDto(TimeSpan timeSpan) {
        if (timeSpan == null) {
            return null;
        }
        return new TimeSpanDTO(timeSpan.getTopiaId(), timeSpan.getBeginTimeSpan(),
                timeSpan.getEndTimeSpan(), timeSpan.getLocked());
    }
}
