/*
 * Saves the accounting data to an XML file and loads it back. exportDatas builds a new JDOM tree
 * under a Callao root and fills it from the period, journal, account, transaction and entry
 * services. It then hands the tree to enregistre, which pretty-prints it to the named file.
 * importDatas parses a file into the same document field and walks it with XPath queries. It
 * creates journals and accounts first, then, period by period, the transactions and entries in
 * that period's timespans, and applies lock flags last. Records in the file point to each other
 * through id attributes, which are turned back into stored objects by label, account number or
 * date.
 */
package org.lorrerel.callao.service;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.callao.service.dto.AccountDTO;
import org.lorrerel.callao.service.dto.EntryDTO;
import org.lorrerel.callao.service.dto.JournalDTO;
import org.lorrerel.callao.service.dto.PeriodDTO;
import org.lorrerel.callao.service.dto.TimeSpanDTO;
import org.lorrerel.callao.service.dto.TransactionDTO;
import org.lorrerel.callao.service.utils.DateUtil;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;
import org.nuiton.topia.TopiaContext;

/**
 * Both public entry points report their outcome as the string "success" or "error" rather than by
 * throwing.
 */
public class FilesServiceImpl implements FilesService {
    
    /**
     * Log.
     */
    private static final Log log = LogFactory.getLog(FilesServiceImpl.class);
    
    /**
     * racine and document belong to this instance, and exportDatas and importDatas run one at a
     * time on it. exportDatas starts them anew, enregistre writes document, and importDatas
     * replaces document.
     */
    Element racine = new Element("Callao");
    org.jdom.Document document = new Document(racine);
    /**
     * Static, so one DateUtil is shared by every instance; it is only used to split dates into
     * year, month and day strings.
     */
    private static DateUtil dateUtil = new DateUtil();
    /**
     * Each helper service is created with this instance, not taken from the TopiaContext passed to
     * init.
     */
    private AccountServiceImpl accountServiceImpl = new AccountServiceImpl();
    private EntryServiceImpl entryServiceImpl = new EntryServiceImpl();
    private JournalServiceImpl journalServiceImpl = new JournalServiceImpl();
    private PeriodServiceImpl periodServiceImpl = new PeriodServiceImpl();
    private TimeSpanServiceImpl timeSpanServiceImpl = new TimeSpanServiceImpl();
    private TransactionServiceImpl transactionServiceImpl = new TransactionServiceImpl();
    
    
    /**
     * Writes an "informations" element and a "save" element holding, in order, periods, timespans,
     * journals, accounts, transactions and entries. It returns what enregistre reports: "success",
     * or "error" when the file could not be written.
     */
    public synchronized String exportDatas(String nameFile) {
        // The guard skips building the debug message when debug logging is off.
        if(log.isDebugEnabled()){
            log.debug("Save file XML : ");
        }
        // Replacing both fields first means each export starts from an empty tree, so repeated
        // calls on one instance do not pile up earlier saves.
        racine = new Element("Callao");
        document = new Document(racine);
        Element info = new Element("informations");
        racine.addContent(info);
        // Date.toString gives a human-readable timestamp; importDatas never reads the informations
        // element back.
        Attribute date = new Attribute("date", new Date().toString());
        info.setAttribute(date);
        // The user and company attributes always hold these fixed literal strings.
        Attribute user = new Attribute("user", "Name user");
        info.setAttribute(user);
        Attribute company = new Attribute("company", "Name company");
        info.setAttribute(company);
        Element save = new Element("save");
        racine.addContent(save);
        Element periods = new Element("periods");
        Element timeSpans = new Element("timespans");
        // The periods and timespans containers are added before the loop fills them, so the file
        // always shows both, even when there are no periods.
        save.addContent(periods);
        save.addContent(timeSpans);
        List<PeriodDTO> listPeriodDTO = periodServiceImpl.getAllPeriod();
        for(PeriodDTO periodDTO : listPeriodDTO){
            Element period = new Element("period");
            periods.addContent(period);
            Attribute id = new Attribute("id", periodDTO.getId());
            period.setAttribute(id);
            // arrayDate's result is read as year, month and day at indexes 0, 1 and 2, the same
            // three attributes importDatas parses back into a Date.
            String[] dateTab = dateUtil.arrayDate(periodDTO.getBeginPeriod());
            Attribute beginYear = new Attribute("beginYear", dateTab[0]);
            period.setAttribute(beginYear);
            Attribute beginMonth = new Attribute("beginMonth", dateTab[1]);
            period.setAttribute(beginMonth);
            Attribute beginDay = new Attribute("beginDay", dateTab[2]);
            period.setAttribute(beginDay);
            dateTab = dateUtil.arrayDate(periodDTO.getEndPeriod());
            Attribute endYear = new Attribute("endYear", dateTab[0]);
            period.setAttribute(endYear);
            Attribute endMonth = new Attribute("endMonth", dateTab[1]);
            period.setAttribute(endMonth);
            Attribute endDay = new Attribute("endDay", dateTab[2]);
            period.setAttribute(endDay);
            // The flag is written as the text "true" or "false"; on import only the exact text
            // "true" counts as locked.
            if(periodDTO.isLocked()){
                Attribute locked = new Attribute("locked", "true");
                period.setAttribute(locked);
            }
            else{
                Attribute locked = new Attribute("locked", "false");
                period.setAttribute(locked);
            }
            // Timespans are nested under their period in the DTOs but written flat into the shared
            // timespans element. Each one records its owner in idPeriod, which the import queries
            // use to regroup them.
            List<TimeSpanDTO> listTimeSpanDTO = periodDTO.getListTimeSpan();
            for(TimeSpanDTO timeSpanDTO : listTimeSpanDTO){
                Element timeSpan = new Element("timespan");
                timeSpans.addContent(timeSpan);
                Attribute idTimeSpan = new Attribute("id", timeSpanDTO.getId());
                timeSpan.setAttribute(idTimeSpan);
                // idPeriod repeats the enclosing period's id. For a period with id "p1" holding
                // two timespans, both timespan elements get idPeriod="p1".
                Attribute idPeriod = new Attribute("idPeriod", periodDTO.getId());
                timeSpan.setAttribute(idPeriod);
                dateTab = dateUtil.arrayDate(timeSpanDTO.getBeginTimeSpan());
                Attribute beginYearTimeSpan = new Attribute("beginYear", dateTab[0]);
                timeSpan.setAttribute(beginYearTimeSpan);
                Attribute beginMonthTimeSpan = new Attribute("beginMonth", dateTab[1]);
                timeSpan.setAttribute(beginMonthTimeSpan);
                Attribute beginDayTimeSpan = new Attribute("beginDay", dateTab[2]);
                timeSpan.setAttribute(beginDayTimeSpan);
                dateTab = dateUtil.arrayDate(timeSpanDTO.getEndTimeSpan());
                Attribute endYearTimeSpan = new Attribute("endYear", dateTab[0]);
                timeSpan.setAttribute(endYearTimeSpan);
                Attribute endMonthTimeSpan = new Attribute("endMonth", dateTab[1]);
                timeSpan.setAttribute(endMonthTimeSpan);
                Attribute endDayTimeSpan = new Attribute("endDay", dateTab[2]);
                timeSpan.setAttribute(endDayTimeSpan);
                if(timeSpanDTO.isLocked()){
                    Attribute locked = new Attribute("locked", "true");
                    timeSpan.setAttribute(locked);
                }
                else{
                    Attribute locked = new Attribute("locked", "false");
                    timeSpan.setAttribute(locked);
                }
            }
        }
        Element journals = new Element("journals");
        save.addContent(journals);
        // Journals are written with their id so that transactions can point to them through
        // idJournal.
        List<JournalDTO> listJournalDTO = journalServiceImpl.getAllJournal();
        for(JournalDTO journalDTO : listJournalDTO){
            Element journal = new Element("journal");
            journals.addContent(journal);
            Attribute idJournal = new Attribute("id", journalDTO.getId());
            journal.setAttribute(idJournal);
            Attribute label = new Attribute("label", journalDTO.getLabel());
            journal.setAttribute(label);
            Attribute prefix = new Attribute("prefix", journalDTO.getPrefix());
            journal.setAttribute(prefix);
            Attribute description = new Attribute("description", 
                    journalDTO.getDescription());
            journal.setAttribute(description);
        }
        Element accounts = new Element("accounts");
        save.addContent(accounts);
        List<AccountDTO> listAccountDTO = accountServiceImpl.getAllAccount();
        // accountXML writes the whole account tree, children included, into this one flat element.
        accountXML(listAccountDTO, accounts);
        Element transactions = new Element("transactions");
        save.addContent(transactions);
        // Entries are not nested inside their transaction; they go into a sibling element and
        // point back through idTransaction.
        Element entries = new Element("entries");
        save.addContent(entries);
        List<TransactionDTO> listTransactionDTO = 
            transactionServiceImpl.getAllTransactionDTO();
        for(TransactionDTO transactionDTO : listTransactionDTO){
            Element transaction = new Element("transaction");
            transactions.addContent(transaction);
            Attribute idTransaction = new Attribute("id", transactionDTO.getId());
            transaction.setAttribute(idTransaction);
            // A transaction's entry date is split into three attributes, like the period dates.
            String[] dateTab = dateUtil.arrayDate(transactionDTO.getEntryDate());
            Attribute entryDateYear = new Attribute("entryDateYear", dateTab[0]);
            transaction.setAttribute(entryDateYear);
            Attribute entryDateMonth = new Attribute("entryDateMonth", dateTab[1]);
            transaction.setAttribute(entryDateMonth);
            Attribute entryDateDay = new Attribute("entryDateDay", dateTab[2]);
            transaction.setAttribute(entryDateDay);
            Attribute voucherRef = new Attribute("voucherRef", 
                    transactionDTO.getVoucherRef());
            transaction.setAttribute(voucherRef);
            Attribute description = new Attribute("description", 
                    transactionDTO.getDescription());
            transaction.setAttribute(description);
            // Only the ids of the transaction's journal and timespan are stored. Both DTOs must
            // therefore be present on every transaction.
            Attribute IdJournal = new Attribute("idJournal", 
                    transactionDTO.getJournalDTO().getId());
            transaction.setAttribute(IdJournal);
            Attribute IdTimeSpan = new Attribute("idTimeSpan", 
                    transactionDTO.getTimeSpanDTO().getId());
            transaction.setAttribute(IdTimeSpan);
            // Entries are fetched once per transaction, so the entries element lists them grouped
            // by transaction in the order the transactions came back.
            List <EntryDTO> listEntryDTO = 
                entryServiceImpl.searchEntryDTOWithTransaction(transactionDTO);
            for(EntryDTO entryDTO : listEntryDTO){
                Element entry = new Element("entry");
                entries.addContent(entry);
                Attribute idEntry = new Attribute("id", entryDTO.getId());
                entry.setAttribute(idEntry);
                Attribute descriptionEntry = new Attribute("description", 
                                entryDTO.getDescription());
                entry.setAttribute(descriptionEntry);
                Attribute amount = new Attribute("amount", entryDTO.getAmount());
                entry.setAttribute(amount);
                Attribute lettering = new Attribute("lettering", 
                                entryDTO.getLettering());
                entry.setAttribute(lettering);
                Attribute detail = new Attribute("detail", entryDTO.getDetail());
                entry.setAttribute(detail);
                if(entryDTO.isDebit()){
                    Attribute debit = new Attribute("debit", "true");
                    entry.setAttribute(debit);
                }
                else{
                    Attribute debit = new Attribute("debit", "false");
                    entry.setAttribute(debit);
                }
                // The link uses the enclosing transaction's id, not a value read from the entry.
                Attribute idrefTransaction = 
                    new Attribute("idTransaction", transactionDTO.getId());
                entry.setAttribute(idrefTransaction);
                // Every entry must carry an AccountDTO; only its id is written, and import maps it
                // back to an account through the accountNumber attribute.
                Attribute idAccount = new Attribute("idAccount", 
                        entryDTO.getAccountDTO().getId());
                entry.setAttribute(idAccount);
            }
        }
        // The tree is written only after every section is filled, and the caller gets enregistre's
        // result unchanged.
        return enregistre(nameFile);
    }
    /**
     * Method for add all accounts and their child accounts in the xml element
     * @param listAccountDTO
     * @param accounts
     */
    public void accountXML(List<AccountDTO> listAccountDTO, Element accounts){
        // Each account gets an element, then its children are written by recursion into the same
        // flat container. For A with child B and grandchild C, the order is A, B, C; the hierarchy
        // survives only through the masterAccount attribute.
        for(AccountDTO accountDTO : listAccountDTO){
            Element account = new Element("account");
            accounts.addContent(account);
            Attribute idAccount = new Attribute("id", accountDTO.getId());
            account.setAttribute(idAccount);
            Attribute label = new Attribute("label", accountDTO.getLabel());
            account.setAttribute(label);
            Attribute type = new Attribute("type", accountDTO.getType());
            account.setAttribute(type);
            Attribute accountNumber = new Attribute("accountNumber", 
                            accountDTO.getAccountNumber());
            account.setAttribute(accountNumber);
            Attribute masterAccountNumber = new Attribute("masterAccount", 
                                        accountDTO.getMasterAccount());
            account.setAttribute(masterAccountNumber);
            // The recursion ends where getAccountChildDTO returns an empty list, so the account
            // tree must have no cycles.
            accountXML(accountDTO.getAccountChildDTO(),accounts);
        }
    }
    
    
    /**
     * Method who display xml file in console
     */
    void affiche(){
        // Prints the current document field, which is the last exported or imported tree.
        try{
            //Cree le "Formattage" pour enregistrer les saut a la ligne
            XMLOutputter sortie  = new XMLOutputter(Format.getPrettyFormat());
            //Pour afficher dans la console
            sortie.output(document,System.out);
        }
        catch(java.io.IOException e){
        }
    }
    /**
     * Method for save the xml document in a file
     * @param fichier
     * @return "success", or "error" when opening, writing or closing the file failed
     */
    String enregistre(String fichier) {
        // The stream is closed in finally even when output fails.
        String result = "error";
        // Starting at null lets the finally block tell whether the file was ever opened. If the
        // FileOutputStream constructor throws, there is nothing to close.
        FileOutputStream out = null;
        try {
            //Cree le "Formattage" pour enregistrer les saut a la ligne
            XMLOutputter sortie  = new XMLOutputter(Format.getPrettyFormat());
            //Pour enregistrer dans le fichier
            out = new FileOutputStream(fichier);
            sortie.output(document, out);
            result = "success";
        }
        catch (java.io.IOException e){
            log.error("Erreur lors de l'écriture du fichier "+e.getMessage());
        }
        finally {
            if (out != null) {
                try {
                    out.close();
                }
                catch (java.io.IOException e){
                    log.error("Erreur lors de l'écriture du fichier "+e.getMessage());
                    result = "error";
                }
            }
        }
        return result;
    }
    /**
     * Method for import datas in Callao
     * @param file
     * @return
     */
    public synchronized String importDatas(String file) {
        // As in exportDatas, the guard avoids building the message when debug logging is off.
        if(log.isDebugEnabled()){
            log.debug("Load file XML : ");
        }
        // result is overwritten by each service call below; the final value is decided only at the
        // end from existError.
        String result = "error";
        boolean existError = false;
        try{
            SAXBuilder sxb = new SAXBuilder();
            // Pas de resolution des entites externes
            sxb.setFeature("http://xml.org/sax/features/external-general-entities", false);
            sxb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Replaces this instance's document with the parsed file.
            document = sxb.build(file);
        }
        catch(IOException e){
            log.error("Erreur lors de la lecture du fichier "+e.getMessage());
            e.printStackTrace();
            return result;
        }
        catch(JDOMException e){
            log.error("Erreur lors de la construction du fichier JDOM "
                        +e.getMessage());
            e.printStackTrace();
            return result;
        }
        try{
            // Recuperation de la racine
            org.jdom.Element racine = document.getRootElement();
            // Creation de la requete XPath;
            XPath requeteXpath = XPath.newInstance("//journal");
            // récuperation du résulat de la requete XPath
            List results = requeteXpath.selectNodes(racine);
            // Parcours des noeuds resultats
            Iterator iter = results.iterator();
            while (iter.hasNext()) {
                org.jdom.Element noeudCourant =(org.jdom.Element)iter.next();
                // Each journal element must carry label, prefix and description. The file's id is
                // not passed on, so later lookups find the journal by label.
                String label = noeudCourant.getAttribute("label").getValue();
                String prefix = noeudCourant.getAttribute("prefix").getValue();
                String description = 
                                noeudCourant.getAttribute("description").getValue();
                result = journalServiceImpl.createJournal
                                        (label, prefix, description);
                // One failed create marks the whole import as failed, but the loop goes on and
                // creates the remaining journals.
                if(result.equals("error")){
                    existError = true;
                }
            }
            // Accounts are created after journals and before any transaction, because entries
            // later look them up by account number.
            requeteXpath = XPath.newInstance("//account");
            results = requeteXpath.selectNodes(racine);
            iter = results.iterator();
            while (iter.hasNext()) {
            // The create call gets masterAccount as text, so the parent link is rebuilt from the
            // file's account numbers, not from XML nesting.
            org.jdom.Element noeudCourant =(org.jdom.Element)iter.next();
                String label = noeudCourant.getAttribute("label").getValue();
                String accountNumber = 
                                noeudCourant.getAttribute("accountNumber").getValue();
                String masterAccount = 
                                noeudCourant.getAttribute("masterAccount").getValue();
                String typeAccount = 
                    noeudCourant.getAttribute("type").getValue();
                result  = accountServiceImpl.createAccount(accountNumber, 
                                                            label, masterAccount, typeAccount);
                if(result.equals("error")){
                    existError = true;
                }
            }
            // Each period is handled in full (creation, its transactions and entries, then
            // locking) before the next one is read.
            requeteXpath = XPath.newInstance("//period");
            results = requeteXpath.selectNodes(racine);
            iter = results.iterator();
            while (iter.hasNext()) {
                org.jdom.Element noeudCourant =(org.jdom.Element)iter.next();
                String idPeriod = noeudCourant.getAttribute("id").getValue();
                int year = Integer.parseInt(noeudCourant.
                        getAttribute("beginYear").getValue());
                int month = Integer.parseInt(noeudCourant.
                        getAttribute("beginMonth").getValue());
                int day = Integer.parseInt(noeudCourant.
                        getAttribute("beginDay").getValue());
                // Date(int,int,int) takes years since 1900 and counts months from 0. Year "2009",
                // month "0", day "1" gives new Date(109, 0, 1), which is 1 January 2009; the month
                // text is used unchanged.
                Date beginPeriod = new Date(year-1900, month, day);
                year = Integer.parseInt(noeudCourant.
                        getAttribute("endYear").getValue());
                month = Integer.parseInt(noeudCourant.
                        getAttribute("endMonth").getValue());
                day = Integer.parseInt(noeudCourant.
                        getAttribute("endDay").getValue());
                Date endPeriod = new Date(year-1900, month, day);
                // The period is always created unlocked; the file's locked flag is applied only
                // after its transactions are added.
                result = periodServiceImpl.createPeriod(beginPeriod, endPeriod,false);
                if(result.equals("error")){
                    existError = true;
                }
                // The comparison of the attribute with a node-set matches when the value equals
                // any id in the set. If timespans t1 and t2 have idPeriod "p1", period p1 gets
                // every transaction whose idTimeSpan is t1 or t2.
                requeteXpath = 
                    XPath.newInstance("//transaction[@idTimeSpan=//timespan[@idPeriod='"
                                                    +idPeriod+"']/@id]");
                List resultsTransaction = requeteXpath.selectNodes(racine);
                Iterator iterTrans = resultsTransaction.iterator();
                while(iterTrans.hasNext()){
                    org.jdom.Element noeudCourantTrans =(org.jdom.Element)iterTrans.next();
                    String idTransactionXML = noeudCourantTrans.getAttribute("id").getValue();
                    String idJournal = noeudCourantTrans.getAttribute("idJournal").getValue();
                    // The file's journal id is turned into a label, and the label into the stored
                    // journal, because the journal was created without the file's id.
                    requeteXpath = XPath.newInstance("//journal[@id='"+idJournal+"']/@label");
                    String label = requeteXpath.valueOf(racine);
                    JournalDTO journalDTO = journalServiceImpl.searchJournalDTOWithLabel(label);
                    String idtimeSpan = noeudCourantTrans.getAttribute("idTimeSpan").getValue();
                    // Timespans are never created in this method. The one for this transaction is
                    // found in the store by its begin date, rebuilt from the timespan element the
                    // file id points to.
                    requeteXpath = XPath.newInstance("//timespan[@id='"+idtimeSpan+"']/@beginYear");
                    year = Integer.parseInt(requeteXpath.valueOf(racine));
                    requeteXpath = XPath.newInstance("//timespan[@id='"+idtimeSpan+"']/@beginMonth");
                    month = Integer.parseInt(requeteXpath.valueOf(racine));
                    requeteXpath = XPath.newInstance("//timespan[@id='"+idtimeSpan+"']/@beginDay");
                    day = Integer.parseInt(requeteXpath.valueOf(racine));
                    Date beginTimeSpan = new Date(year-1900, month, day);
                    TimeSpanDTO timeSpanDTO = 
                        timeSpanServiceImpl.searchTimeSpanDTOByDate(beginTimeSpan);
                    // The transaction is built from the file's values; its store id comes back
                    // from createTransaction and is used to attach entries.
                    TransactionDTO transactionDTO = new TransactionDTO();
                    transactionDTO.setJournalDTO(journalDTO);
                    transactionDTO.setTimeSpanDTO(timeSpanDTO);
                    year = Integer.parseInt(noeudCourantTrans.
                            getAttribute("entryDateYear").getValue());
                    month = Integer.parseInt(noeudCourantTrans.
                            getAttribute("entryDateMonth").getValue());
                    day = Integer.parseInt(noeudCourantTrans.
                            getAttribute("entryDateDay").getValue());
                    Date entryDate = new Date(year-1900, month, day);
                    transactionDTO.setEntryDate(entryDate);

                    String voucherRef = noeudCourantTrans.
                                        getAttribute("voucherRef").getValue();
                    transactionDTO.setVoucherRef(voucherRef);
                    String description = noeudCourantTrans.
                                        getAttribute("description").getValue();
                    transactionDTO.setDescription(description);
                    String idTransactionCallao = 
                        transactionServiceImpl.createTransaction(transactionDTO);
                    // Entries are matched by the transaction's id in the file, not by the id it
                    // has in the store.
                    requeteXpath = 
                        XPath.newInstance("//entry[@idTransaction='"+idTransactionXML+"']");
                    List resultsEntry = requeteXpath.selectNodes(racine);
                    Iterator iterEntry = resultsEntry.iterator();
                    while(iterEntry.hasNext()){
                        org.jdom.Element noeudEntry =(org.jdom.Element)iterEntry.next();
                        // The transaction is fetched again by its store id for each entry, so
                        // every entry is linked to the stored transaction.
                        transactionDTO = 
                            transactionServiceImpl.searchTransactionDTO(idTransactionCallao);
                        String idAccount = noeudEntry.getAttribute("idAccount").getValue();
                        // As with journals, the account is found through the accountNumber of the
                        // account element that the file id points to.
                        requeteXpath = XPath.newInstance("//account[@id='"+idAccount+"']/@accountNumber");
                        String accountNumber = requeteXpath.valueOf(racine);
                        AccountDTO accountDTO = 
                            accountServiceImpl.searchAccountDTO(accountNumber);
                        EntryDTO entryDTO = new EntryDTO();
                        entryDTO.setAccountDTO(accountDTO);
                        entryDTO.setTransactionDTO(transactionDTO);
                        description = noeudEntry.getAttribute("description").getValue();
                        entryDTO.setDescription(description);
                        String amount = noeudEntry.getAttribute("amount").getValue();
                        entryDTO.setAmount(amount);
                        boolean debit = 
                            (noeudEntry.getAttribute("debit").getValue()).equals("true");
                        entryDTO.setDebit(debit);
                        String lettering = noeudEntry.getAttribute("lettering").getValue();
                        entryDTO.setLettering(lettering);
                        String detail = noeudEntry.getAttribute("detail").getValue();
                        entryDTO.setDetail(detail);
                        // An entry that addEntry rejects sets existError, but the other entries
                        // are still added.
                        result = transactionServiceImpl.addEntry(entryDTO);
                        if(result.equals("error")){
                            existError = true;
                        }
                    }
                }
                // A locked period locks all its timespans and then the period itself. Both calls
                // find the period again by its begin date.
                boolean lock = (noeudCourant.getAttribute("locked").getValue()).equals("true");
                if(lock){
                    result = periodServiceImpl.blockAllTimeSpanOfPeriod
                        (periodServiceImpl.searchPeriodWithDate(beginPeriod));
                    if(result.equals("error")){
                        existError = true;
                    }
                    result = periodServiceImpl.blockPeriod
                    (periodServiceImpl.searchPeriodWithDate(beginPeriod));
                    if(result.equals("error")){
                        existError = true;
                    }
                }
                else{
                    // For an unlocked period, each of its timespans whose own flag reads "true" is
                    // locked one by one, found by its begin date.
                    requeteXpath = 
                        XPath.newInstance("//timespan[@idPeriod = '"+idPeriod+"']");
                    List resultsTimeSpan = requeteXpath.selectNodes(racine);
                    Iterator iterTimeSpan = resultsTimeSpan.iterator();
                    while(iterTimeSpan.hasNext()){
                        org.jdom.Element noeudCourantTimeSpan =(org.jdom.Element)iterTimeSpan.next();
                        year = Integer.parseInt(noeudCourantTimeSpan.
                                getAttribute("beginYear").getValue());
                        month = Integer.parseInt(noeudCourantTimeSpan.
                                getAttribute("beginMonth").getValue());
                        day = Integer.parseInt(noeudCourantTimeSpan.
                                getAttribute("beginDay").getValue());
                        Date beginTimeSpan = new Date(year-1900, month, day);
                        // Only the exact text "true" makes the timespan locked.
                        lock = (noeudCourantTimeSpan.getAttribute("locked").getValue()).equals("true");
                        if(lock){
                            result = timeSpanServiceImpl.blockTimeSpan(timeSpanServiceImpl.searchTimeSpanByDate(beginTimeSpan));
                        }
                        if(result.equals("error")){
                            existError = true;
                        }
                    }
                }
             }
        }
        catch(JDOMException e){ 
            // XPath compilation or selection failures stop the import where they occur. Whatever
            // was created up to that point stays created.
            log.error("Erreur JDOM "+e.getMessage());
            e.printStackTrace();
            existError = true;
        }
        // The return value is "success" only if no step above set existError. A single failure
        // anywhere gives "error", even though the other data was imported.
        if(!existError){
            result = "success";
        }
        else{
            result = "error";
        }
        
            
        return result;
    }
    
    /**
     * Does nothing; the helper services are created with the instance, so the context is not used.
     */
    public void init(TopiaContext context) {
    }
    /**
     * Callers receive null, not an array of method names.
     */
    public String[] getMethods() {
        return null;
    }
    /**
     * Does nothing; no resources are held between calls, as enregistre closes its own file stream.
     */
    public void destroy() {
    }
}
