/*
 * Tests the journal service's create, search, modify and remove operations, and the status strings
 * it returns. The second test links a transaction to a journal through a period's timespan, so
 * that removing that journal is refused.
 */
package org.lorrerel.callao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lorrerel.callao.service.dto.JournalDTO;
import org.lorrerel.callao.service.dto.TransactionDTO;

public class JournalServiceImplTest extends CallaoBase {

    private JournalServiceImpl journalService = new JournalServiceImpl();

    @Test
    public void journalIsCreatedFoundModifiedAndRemoved() {
        assertEquals("success", journalService.createJournal("VE", "VE", "Ventes"));
        assertEquals(1, journalService.getAllJournal().size());
        String id = journalService.searchJournalDTOWithLabel("VE").getId();

        // Besides the id, modifyJournal is given a new label "VT", but the checks below expect the
        // label to stay "VE". Only the prefix and the description change.
        assertEquals("success", journalService.modifyJournal(id, "VT", "VT", "Ventes 2"));
        JournalDTO modified = journalService.searchJournalDTOWithTopiaId(id);
        assertEquals("VE", modified.getLabel());
        assertEquals("VT", modified.getPrefix());
        assertEquals("Ventes 2", modified.getDescription());

        assertEquals("success", journalService.removeJournal(id));
        assertTrue(journalService.getAllJournal().isEmpty());
    }

    @Test
    public void usedLabelUnknownIdAndJournalWithTransactionsAreRefused() {
        journalService.createJournal("BQ", "BQ", "Banque");
        // A label already in use is refused with "journal_double" even when the prefix differs,
        // and the count below shows that nothing was added.
        assertEquals("journal_double", journalService.createJournal("BQ", "B2", "Autre"));
        assertEquals(1, journalService.getAllJournal().size());
        assertNull(journalService.searchJournalDTOWithLabel("none"));
        assertNull(journalService.searchJournalDTOWithTopiaId("none"));
        // An unknown id gives null from the search and "journal_not_exist" from modifyJournal, not
        // an exception.
        assertEquals("journal_not_exist", journalService.modifyJournal("none", "BQ", "B", "d"));

        // A period is created first because the transaction must be attached to the February 2010
        // timespan, which exists only once the period has been created month by month.
        new PeriodServiceImpl().createPeriod(date(2010, 1, 1), date(2010, 12, 31), false);
        TransactionDTO transactionDTO = new TransactionDTO("", date(2010, 2, 3), "R1", "d");
        transactionDTO.setJournalDTO(journalService.searchJournalDTOWithLabel("BQ"));
        transactionDTO.setTimeSpanDTO(
                new TimeSpanServiceImpl().searchTimeSpanDTOByDate(date(2010, 2, 1)));
        new TransactionServiceImpl().createTransaction(transactionDTO);
        // Removing a journal that still has a transaction is refused with
        // "journal_with_transactions", and the count after shows the journal is kept.
        assertEquals("journal_with_transactions", journalService.removeJournal(
                transactionDTO.getJournalDTO().getId()));
        assertEquals(1, journalService.getAllJournal().size());
    }
}
