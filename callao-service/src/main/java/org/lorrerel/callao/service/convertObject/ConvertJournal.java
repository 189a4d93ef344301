package org.lorrerel.callao.service.convertObject;

import org.lorrerel.callao.entity.Journal;
import org.lorrerel.callao.service.dto.JournalDTO;

/**
 * Conversion d'un Journal en JournalDTO
 */
public class ConvertJournal {

    /**
     * @return the DTO of the journal, null for a null journal
     */
    public JournalDTO journalEntityToDto(Journal journal) {
        if (journal == null) {
            return null;
        }
        return new JournalDTO(journal.getTopiaId(), journal.getLabel(),
                journal.getPrefix(), journal.getDescription());
    }
}
