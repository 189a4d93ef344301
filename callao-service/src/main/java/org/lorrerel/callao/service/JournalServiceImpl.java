package org.lorrerel.callao.service;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.callao.entity.CallaoDAOHelper;
import org.lorrerel.callao.entity.Journal;
import org.lorrerel.callao.entity.JournalDAO;
import org.lorrerel.callao.entity.Transaction;
import org.lorrerel.callao.entity.TransactionDAO;
import org.lorrerel.callao.service.convertObject.ConvertJournal;
import org.lorrerel.callao.service.dto.JournalDTO;
import org.lorrerel.callao.service.utils.ContextCallao;
import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaException;

/**
 * Service for Journal entities. Each public method opens its own transaction on the shared root
 * context and reports the outcome as a status string instead of throwing.
 */
public class JournalServiceImpl {

    /** to use log facility, just put in your code: log.info(\"...\"); */
    private static final Log log = LogFactory.getLog(JournalServiceImpl.class);
    
    private TopiaContext rootContext;
    
    private ConvertJournal convertJournal;
    
    /** Constructor */
    public JournalServiceImpl() {
        // The root context comes once from the ContextCallao singleton. Every method then begins
        // and closes its own transaction on it.
        rootContext = ContextCallao.getInstance().getContext();
        convertJournal = new ConvertJournal();
    }
    
    /**
     * Create a new Journal
     * @param label (example CA1 , CA2 ..)
     * @param prefix (example VE, CA ..)
     * @param description
     * @return
     */
    public String createJournal(String label, String prefix,
            String description) {

        //TODO return type ???
        
        String result = "error";
        
        try {
            
            TopiaContext topiaContext = rootContext.beginTransaction();
            JournalDAO journalDAO = CallaoDAOHelper.getJournalDAO(topiaContext); 
            // The duplicate check runs through searchJournalWithLabel, which opens and closes a
            // separate transaction. The check and the create therefore do not share one
            // transaction.
            Journal journal =  searchJournalWithLabel(label);
            if (journal != null) {
                // CAS 1 : journal existant
                if(log.isWarnEnabled()){
                    log.warn("Un journal avec le label " + label + 
                    " existe déjà !");
                }
                // Nothing has been created in this branch, and the context is closed without a
                // commit.
                result = "journal_double";
                 
            } else {
                // CAS 2 : nouvelle nouveau journal
                Journal new_journal = journalDAO.create();
                new_journal.setLabel(label);    
                new_journal.setPrefix(prefix);    
                new_journal.setDescription(description);    
                // A commit happens only when a new journal was created.
                topiaContext.commitTransaction();
                result = "success";
            }
            topiaContext.closeContext();
        
        } catch (TopiaException e) {
            // A TopiaException is only logged. The caller gets "error", or "journal_double" if the
            // duplicate check had already run.
            log.error(e);
        }
        return result;
    }
    
    /**
     * create journal
     * @param journalDTO
     * @return
     */
    public String createJournal(JournalDTO journalDTO) {
        // A null journalDTO throws a NullPointerException here, before any transaction is opened.
        return createJournal(journalDTO.getLabel(), 
                journalDTO.getPrefix(), journalDTO.getDescription());
    }
    
    
     /**
     * 
     * @return All JournalDTO
     */
    public List<JournalDTO> getAllJournal() {
        
        // The list is never null. It is empty when there are no journals, and may be partial if a
        // TopiaException stops the loop.
        List<JournalDTO> listJournalDTO = new ArrayList<JournalDTO>();
        
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            JournalDAO journalDAO = CallaoDAOHelper.getJournalDAO(topiaContext); 
            List<Journal> listJournal = journalDAO.findAll();
            
            for (Journal journal : listJournal) {
                JournalDTO journalDTO = convertJournal.journalEntityToDto(journal);
                listJournalDTO.add(journalDTO);
            }
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }
        return listJournalDTO;
    }   
    
    /**
     * Search the Journal with the label
     * @return Journal of the JournalDao if find, null if not
     */
    public Journal searchJournalWithLabel(String label) {
        
        // This stays null when no journal has the label or when a TopiaException is caught.
        Journal journalResult = null;
        
        try {            
            TopiaContext topiaContext = rootContext.beginTransaction();
            JournalDAO journalDAO = CallaoDAOHelper.getJournalDAO(topiaContext); 
            journalResult =  journalDAO.findByLabel(label);
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }      
        return journalResult;
    }
    
    /**
     * Search the Journal DTO with the label
     * @return Journal DTO of the JournalDao if find, null if not
     */
    public JournalDTO searchJournalDTOWithLabel(String label) {
        
        Journal journal =  searchJournalWithLabel(label);
        // The journal is null when the label is not found. It is passed to the converter
        // unchanged.
        return convertJournal.journalEntityToDto(journal);
    }
    
    /**
     * Search the Journal with the topiaId
     * @return Journal of the JournalDao if find, null if not
     */
    public Journal searchJournalWithTopiaId(String topiaId) {
        
        Journal journalResult = null;
        
        try {
                        
            TopiaContext topiaContext = rootContext.beginTransaction();
            JournalDAO journalDAO = CallaoDAOHelper.getJournalDAO(topiaContext); 
            journalResult = journalDAO.findByTopiaId(topiaId);
            topiaContext.closeContext();
            
        } catch (TopiaException e) {
            log.error(e);
        }      
        return journalResult;
    }  
    
    /**
     * Search the Journal DTO with the topiaId
     * @return Journal DTO of the JournalDao if find, null if not
     */
    public JournalDTO searchJournalDTOWithTopiaId(String topiaId) {
        
        Journal journal =  searchJournalWithTopiaId(topiaId);
        // The journal is null when the topiaId is not found or the lookup failed. It is passed to
        // the converter unchanged.
        return convertJournal.journalEntityToDto(journal);
    }
  
    /**
     * Modify the journal : modify the prefix and the description, 
     * but the label don't change, 
     * you have to delete the equivalent account and crate a new one
     * @param topiaId
     * @param label
     * @param prefix
     * @param description
     * @return
     */
    //TODO
    /* Vérifier le comportement avec le journal contenant des transactions 
    pour créer une nouvelle écriture dans une nouveau transaction */ 
    public String modifyJournal(
            String topiaId, String label, String prefix, String description) {
        
        //TODO return type ???
        
        String result = "error";
        // The entity is loaded in its own transaction, which is closed before the update. The
        // label argument is only used in the log message and is never written.
        Journal journalModify =  searchJournalWithTopiaId(topiaId);
        if (journalModify == null) {
            // CAS 1 : le journal n'existe pas en base
            if(log.isWarnEnabled()){
                log.warn("Le journal " + label + " n'existe pas !");
            }
            result = "journal_not_exist";
        } else {
            // CAS 2 : le journal existe en base
            try{
                TopiaContext topiaContext = rootContext.beginTransaction();
                JournalDAO journalDAO = CallaoDAOHelper.getJournalDAO(
                    topiaContext);

                //TODO modification des écritures comptables contenant ce journal
              
                journalModify.setPrefix(prefix);
                journalModify.setDescription(description);
                // The entity came from a closed transaction, so it is handed to update in this one
                // before the commit.
                journalDAO.update(journalModify);
                topiaContext.commitTransaction();
                topiaContext.closeContext();
                
                result = "success";
            }catch (TopiaException e) {
                log.error(e);
            }    
       }
        
        return result;
    }

    /**
     * Delete a journal available in base, except if this journal have
     * some AccountingTransaction
     * @param topiaId
     * @return
     */
    public String removeJournal(String topiaId) {
        
        //TODO return type ???
        
        String result = "error";
        Journal journalDelete =  searchJournalWithTopiaId(topiaId);
        if (journalDelete == null) {
            // CAS 1 : le journal n'existe pas en base
            if(log.isWarnEnabled()){
                log.warn("Le journal " + topiaId + " n'existe pas !");
            }
            result = "journal_not_exist";
        } else {
            
            try {
                TopiaContext topiaContext = rootContext.beginTransaction();
                TransactionDAO transactionDAO = CallaoDAOHelper
                        .getTransactionDAO(topiaContext);
                // Any single transaction found for the journal blocks deletion. Only null lets the
                // delete proceed.
                Transaction transaction = transactionDAO.findByJournal(
                        journalDelete);
                
                if(transaction != null) {
                    // CAS 2 : ce journal possède des transactions
                    if(log.isWarnEnabled()){
                        log.warn("Le journal " + topiaId + 
                        " possède des transactions comptables !");
                    }
                    result = "journal_with_transactions";                    
                    // This branch closes the context without a commit, so the journal stays in the
                    // base.
                    topiaContext.closeContext();
                } else {
                    
                    // CAS 3 : suppression OK
                    JournalDAO journalDAO = CallaoDAOHelper.getJournalDAO(
                            topiaContext);
                    journalDAO.delete(journalDelete); 
                    topiaContext.commitTransaction();
                    topiaContext.closeContext();
                    result = "success";
                }
            } catch (TopiaException e) {
                log.error(e);
            }
        }
        
        return result;
    }   
    
      /**
     * Delete a journal available in base, except if this journal have
     * some AccountingTransaction
     * @param journalDTO
     * @return
     */
    public String removeJournal(JournalDTO journalDTO) {
       // The DTO id is used as the topiaId.
       return removeJournal(journalDTO.getId());
    }

}
