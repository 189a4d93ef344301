/*
 * Tests the XML export and import of the whole base. The export test builds a small base through
 * the other services, then reads the written file with JDOM and checks each section under the
 * "save" element. The import tests load the example file and then export it again. The content
 * helper turns both files into sorted lines that leave out every attribute whose name starts with
 * "id", so ids that differ between runs don't make the comparison fail. The remaining tests check
 * that repeated or concurrent exports give the same content, and that a bad path, a non-XML file
 * or an altered file returns "error".
 */
package org.lorrerel.callao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lorrerel.callao.service.dto.AccountDTO;
import org.lorrerel.callao.service.dto.EntryDTO;
import org.lorrerel.callao.service.dto.PeriodDTO;
import org.lorrerel.callao.service.dto.TransactionDTO;

public class FilesServiceImplTest extends CallaoBase {

    /** The file of the README's example: two periods, the first locked. */
    private static final String EXAMPLE = "../example/callao.xml";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private FilesServiceImpl filesService = new FilesServiceImpl();

    /**
     * The setup follows the order the services need: a journal and a parent account, then a
     * period, whose monthly timespans the transaction must be attached to, then a transaction, and
     * finally an entry on account 411.
     */
    @Test
    public void exportWritesTheWholeBase() throws Exception {
        new JournalServiceImpl().createJournal("VE", "VE", "Ventes");
        AccountServiceImpl accountService = new AccountServiceImpl();
        accountService.createAccount("4", "Tiers", "0", "passif");
        accountService.createAccount("411", "Clients", "4", "actif");
        new PeriodServiceImpl().createPeriod(date(2010, 1, 1), date(2010, 12, 31), false);
        TransactionDTO transactionDTO = new TransactionDTO("", date(2010, 3, 9), "F1", "Facture");
        transactionDTO.setJournalDTO(new JournalServiceImpl().searchJournalDTOWithLabel("VE"));
        transactionDTO.setTimeSpanDTO(new TimeSpanServiceImpl().searchTimeSpanDTOByDate(date(2010, 3, 1)));
        TransactionServiceImpl transactionService = new TransactionServiceImpl();
        EntryDTO entryDTO = new EntryDTO();
        entryDTO.setTransactionDTO(transactionService.searchTransactionDTO(
                transactionService.createTransaction(transactionDTO)));
        entryDTO.setAccountDTO(accountService.searchAccountDTO("411"));
        entryDTO.setAmount("120.00");
        entryDTO.setDebit(true);
        assertEquals("success", transactionService.addEntry(entryDTO));

        File file = folder.newFile();
        assertEquals("success", filesService.exportDatas(file.getPath()));
        Element save = new SAXBuilder().build(file).getRootElement().getChild("save");
        assertEquals(1, save.getChild("periods").getChildren().size());
        // One timespan per month of the period from 1 January to 31 December 2010, so 12 elements.
        assertEquals(12, save.getChild("timespans").getChildren().size());
        assertEquals("VE", save.getChild("journals").getChild("journal").getAttributeValue("label"));
        // The second account element is expected to be 411, written after its master 4, which is
        // the order the accounts were created in.
        Element client = (Element) save.getChild("accounts").getChildren().get(1);
        assertEquals("4", client.getAttributeValue("masterAccount"));
        Element transaction = save.getChild("transactions").getChild("transaction");
        // The transaction is dated 9 March, and the month is written counting from 0, as
        // DateUtil.arrayDate does: March gives "2".
        assertEquals("2", transaction.getAttributeValue("entryDateMonth"));
        Element entry = save.getChild("entries").getChild("entry");
        assertEquals("120.00", entry.getAttributeValue("amount"));
        // The entry refers to its account and its transaction by the id attributes of their own
        // elements, so these two checks test that the references in the file point to the right
        // elements.
        assertEquals(client.getAttributeValue("id"), entry.getAttributeValue("idAccount"));
        assertEquals(transaction.getAttributeValue("id"), entry.getAttributeValue("idTransaction"));
    }

    /**
     * Importing the example and exporting it again must give the same content. This is the
     * file-level round trip, with ids left out of the comparison.
     */
    @Test
    public void importGivesBackTheSameData() throws Exception {
        assertEquals("success", filesService.importDatas(EXAMPLE));

        List<PeriodDTO> periods = new PeriodServiceImpl().getAllPeriod();
        assertEquals(2, periods.size());
        // A date in May 2010 falls in the first period of the example, which the file marks as
        // locked, so this checks that the lock state is imported.
        assertTrue(new PeriodServiceImpl().searchPeriodDTOWithDate(date(2010, 5, 1)).isLocked());
        assertEquals(2, new JournalServiceImpl().getAllJournal().size());
        AccountDTO tiers = new AccountServiceImpl().searchAccountDTO("4");
        // Account 4 has two children in the example file, so the master links are rebuilt on
        // import.
        assertEquals(2, tiers.getAccountChildDTO().size());
        assertEquals(2, new TransactionServiceImpl().getAllTransactionDTO().size());

        File file = folder.newFile();
        filesService.exportDatas(file.getPath());
        assertEquals(content(new File(EXAMPLE)), content(file));
    }

    /**
     * An export must reflect the base as it is now, and a change made after the import (the OD
     * journal) must show up in it.
     */
    @Test
    public void eachExportWritesTheBaseOnceAndUnreadableFilesAreRefused() throws Exception {
        filesService.importDatas(EXAMPLE);
        new JournalServiceImpl().createJournal("OD", "OD", "Operations diverses");
        File first = folder.newFile();
        File second = folder.newFile();
        filesService.exportDatas(first.getPath());
        // A fresh FilesServiceImpl must write the same content as the first one, so the result
        // does not depend on which instance exports.
        new FilesServiceImpl().exportDatas(second.getPath());
        assertEquals(content(first), content(second));
        // The two journals of the example plus OD make 3. An export that wrote a section twice
        // would give more here.
        assertEquals(3, new SAXBuilder().build(second).getRootElement().getChild("save")
                .getChild("journals").getChildren().size());
        // two exports at once, a few times over since they must overlap to meet
        for (int i = 0; i < 10; i++) {
            File third = folder.newFile();
            // The lambda can capture third because it is effectively final within each pass of the
            // loop. Both threads export the same base at once, each into its own file.
            Thread other = new Thread(() -> new FilesServiceImpl().exportDatas(third.getPath()));
            other.start();
            new FilesServiceImpl().exportDatas(second.getPath());
            other.join();
            // After join, both files must match the earlier single export, so overlapping exports
            // must neither mix nor duplicate elements.
            assertEquals(content(first), content(second));
            assertEquals(content(first), content(third));
        }
        // The parent directory "none" does not exist, so the write fails and "error" is expected
        // rather than an exception.
        assertEquals("error", filesService.exportDatas(new File(folder.getRoot(), "none/out.xml").getPath()));

        // A missing file and a file that is not XML must both give "error".
        assertEquals("error", filesService.importDatas(new File(folder.getRoot(), "none.xml").getPath()));
        File notXml = folder.newFile();
        FileWriter writer = new FileWriter(notXml);
        writer.write("not xml");
        writer.close();
        assertEquals("error", filesService.importDatas(notXml.getPath()));
    }

    @Test
    public void aFailedImportIsNotReportedAsSuccess() throws Exception {
        Document example = new SAXBuilder().build(EXAMPLE);
        // The first period's id attribute is replaced by a text that matches nothing else in the
        // file. The import is then expected to fail.
        example.getRootElement().getChild("save").getChild("periods").getChild("period")
                .setAttribute("id", "l'an 2010");
        File file = folder.newFile();
        FileWriter writer = new FileWriter(file);
        new XMLOutputter().output(example, writer);
        writer.close();
        assertEquals("error", filesService.importDatas(file.getPath()));
        // the period of 2010 is in the base, still open: the example's can't be created again
        assertEquals("error", filesService.importDatas(EXAMPLE));
    }

    /**
     * Each element of the file as a line, its attributes sorted, with neither its ids nor the date
     * of the export; the lines sorted.
     */
    private List<String> content(File file) throws Exception {
        // Only the grandchildren of "save" are read: each section element such as periods or
        // journals, then each item inside it.
        Document document = new SAXBuilder().build(file);
        List<String> lines = new ArrayList<String>();
        for (Object node : document.getRootElement().getChild("save").getChildren()) {
            for (Object child : ((Element) node).getChildren()) {
                List<String> attributes = new ArrayList<String>();
                for (Object attribute : ((Element) child).getAttributes()) {
                    String name = ((Attribute) attribute).getName();
                    // This also drops reference attributes such as idAccount and idTransaction,
                    // since their names start with "id".
                    if (!name.startsWith("id")) {
                        attributes.add(name + "=" + ((Attribute) attribute).getValue());
                    }
                }
                Collections.sort(attributes);
                // The line is the element name followed by the list's toString. For example, an
                // element e with attributes id and label=VE gives "e[label=VE]".
                lines.add(((Element) child).getName() + attributes);
            }
        }
        // Sorting the lines makes the comparison ignore the order in which elements were written,
        // both within and across sections.
        Collections.sort(lines);
        return lines;
    }
}
