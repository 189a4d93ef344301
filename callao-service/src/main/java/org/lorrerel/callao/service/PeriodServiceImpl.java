package org.lorrerel.callao.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.callao.entity.CallaoDAOHelper;
import org.lorrerel.callao.entity.Period;
import org.lorrerel.callao.entity.PeriodDAO;
import org.lorrerel.callao.entity.TimeSpan;
import org.lorrerel.callao.entity.TimeSpanDAO;
import org.lorrerel.callao.service.convertObject.ConvertPeriod;
import org.lorrerel.callao.service.dto.PeriodDTO;
import org.lorrerel.callao.service.dto.TimeSpanDTO;
import org.lorrerel.callao.service.utils.ContextCallao;
import org.lorrerel.callao.service.utils.DateUtil;
import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaException;
import org.nuiton.util.PeriodDates;

/**
 * Service for Period entities. A Period is split into one TimeSpan per month, and the TimeSpan
 * work is delegated to TimeSpanServiceImpl. Outcomes are reported as status strings.
 */
public class PeriodServiceImpl implements PeriodService {
    
    /**
     * to use log facility, just put in your code: log.info(\"...\");
     */
    private static final Log log = LogFactory.getLog(PeriodServiceImpl.class);
    private TopiaContext rootContext;
    private TimeSpanServiceImpl timeSpanServiceImpl;
    private ConvertPeriod convertPeriod;
    private DateUtil dateUtil;

    public PeriodServiceImpl() {
        rootContext = ContextCallao.getInstance().getContext();
        timeSpanServiceImpl = new TimeSpanServiceImpl();
        convertPeriod = new ConvertPeriod();
        dateUtil = new DateUtil();
    }

    public String addTimeSpan(Date beginTimeSpan, Date endTimeSpan) {

        return null;
    }
    
    public String removeTimeSpan(String timespan) {
  
        return null;
    }

    /**
     * CreatePeriod : create a new exercice.
     * 
     * @param beginPeriod
     * @param endPeriod
     * @param lock
     * @return
     */
    public String createPeriod (Date beginPeriod, Date endPeriod, 
            boolean lock) {
        
        // a period can not be locked
        lock = false;
        
        /* List of all result cases :
         * CAS 1 : Il existe au moins une période précédente non bloqué   
         * CAS 2 : exercice déjà en base 
         * CAS 3 : gestion des exercices multiples corrects
         * CAS 4 : exercice entre au moins 1  mois et 24 maximum
         * CAS 5 : erreur lors de la création des timespan
         * CAS 6 : création correcte de l'exercice
         * CAS 7 : création correct des monthly timespan
         */
        
        String result = "error";
        
        // The lock argument has already been forced to false, so a new period is always created
        // unlocked.
        try {
            
            // TODO Conformité compte 512
            
            /** new period is not correct, it will never be create **/
            boolean correctPeriod = false;          
            
            TopiaContext topiaContext = rootContext.beginTransaction();
            PeriodDAO periodDAO = CallaoDAOHelper.getPeriodDAO(topiaContext); 
            // Begin and end are stored as PeriodDates reports them. Its getMonths list drives the
            // monthly TimeSpan creation below.
            PeriodDates newPeriod = new PeriodDates(beginPeriod, endPeriod);
            
            // Creation of period with false for locked and if 
            // have an error, will not create
            Period period = periodDAO.create();
            period.setBeginPeriod(newPeriod.getFromDate());
            period.setEndPeriod(newPeriod.getThruDate());
            period.setLocked(lock);
            
            // The period row is created in this transaction before validation. When
            // isCorrectPeriod rejects it, no commit happens and the context is only closed.
            correctPeriod = isCorrectPeriod(period);
            
            if(correctPeriod) {
             
                // The period is committed before its TimeSpans are created. A later TimeSpan
                // failure leaves the period in the base and yields "period_create_timespan".
                topiaContext.commitTransaction();
                
                if (log.isInfoEnabled()){
                    log.info("Ajout exercice du " + beginPeriod.toString() 
                        + " au " + endPeriod.toString());
                }
                
                /** create one timespan per month of the period **/
             
                // stop records a failure in any month. The loop does not break, so the remaining
                // months are still attempted.
                boolean stop = false;
                    
                //peridoDates return the months of the period
                List<Date> monthList = newPeriod.getMonths();
                int max = monthList.size();               
            
                log.debug("la periode fait:" + max);
                for (int i = 0; i < max; i++) {
            
                    // The same month date is passed as both begin and end of the TimeSpan, and the
                    // span is always created unlocked.
                    result = timeSpanServiceImpl.createTimeSpan(monthList.get(i), 
                            monthList.get(i), period, false);  
                    
                    // Only the exact string "error" counts as a failure here. Each iteration
                    // overwrites result with the latest call's status; stop keeps the failure.
                    if(result.equals("error")){
                        stop = true;
                        if (log.isErrorEnabled()){
                            log.error("Erreur lors de la création des " 
                                    + max + " timeSpans");
                        }
                        // CAS 5 : erreur création timeSpan
                        result = "period_create_timespan";              
                    }
                }
                
                if(!stop) {
                    // cas 6
                    result = "success";
                } else {
                    // CAS 5 : erreur création timeSpan
                    result = "period_create_timespan";
                }
            }
            
            topiaContext.closeContext();
        
        } catch (TopiaException e) {
            log.error(e);
        }
        
        // The result is "error" when validation failed or a TopiaException was caught before any
        // TimeSpan work.
        return result; 
    }
    
    
    /**
     * A null periodDTO throws a NullPointerException. The lock flag is ignored by createPeriod
     * anyway.
     */
    public String createPeriod(PeriodDTO periodDTO){
        return createPeriod(periodDTO.getBeginPeriod(), 
                periodDTO.getEndPeriod(), false);
    }
    
    
    /**
     * IsCorrectPeriod check if the period is correct :
     * Example : Period of the previous year (1/1/2010 - 31/12/2010) 
     * and the period of this year (1/1/2011 - 31/12/2011).
     * 
     * - Must no have a period in the past that is not locked
     * create a new period is forbidden if a previous is not locked
     * - Must have between 1 and 24 month 
     * - must not have more that one period that coming, 
     * non-existent in the past
     * 
     * @param period that you want to test
     * @return true if it's the right next period false in other case 
     * (non-existent next period in the past).
     */
    private boolean isCorrectPeriod(Period period) {
        
        // Counts of 0 and 24 or more are rejected, so the accepted range is 1 to 23 months.
        int number_months = dateUtil.numberOfMonths(
                period.getBeginPeriod(), period.getEndPeriod());
        boolean result = true;
        
        if(number_months == 0 || number_months >= 24) {
            // CAS 4
            if(log.isErrorEnabled()){
                log.error("Période du " + period.getBeginPeriod() + " au " 
                        + period.getEndPeriod() 
                        + "  : L'exercice doit faire au minimum 1 mois " 
                        + "et au maximum 24 mois");
            }
            result = false;
        } else {
            try {
                TopiaContext topiaContext = rootContext.beginTransaction();
                PeriodDAO periodDAO = CallaoDAOHelper.getPeriodDAO(topiaContext); 
                 
                // Any unlocked period in the base blocks creation, whatever its dates.
                List<Period> listePeriod = periodDAO.findAllByLocked(false);
                Date date_search = period.getBeginPeriod();
                // Adjacency rule: some stored period must end exactly on dateUtil.previousDay of
                // the new begin date.
                Period previousPeriod = periodDAO.findByEndPeriod(
                        dateUtil.previousDay(date_search));
                // When the base holds no period at all, the first one is exempt from the adjacency
                // rule.
                int number_period = periodDAO.findAll().size();
                // The context is closed right after the reads. The checks below use only the
                // values already fetched.
                topiaContext.closeContext();
                
                // Both checks always run, and either one alone makes the result false.
                if (!listePeriod.isEmpty()) {
                // CAS 1 : il existe des périodes précédente non bloquée
                    if(log.isErrorEnabled()){
                        log.error("Il existe au moins une période précédente non bloquée !");
                    }
                    result = false;
                }
                
                // CAS 5 : la nouvelle période doit être collé aux autres !
                /*
                 *                                        new period
                                                  and not another period
                period 1  ---- This period       period       this period   
                -----------------------------   ---------     ----------------
                
                 */
                if (previousPeriod == null && number_period != 0 ) {                                  
                    if(log.isErrorEnabled()){
                        log.error("Votre période doit être collée aux autres périodes !" 
                                +date_search.toString() + "  PPP   " 
                                + dateUtil.previousDay(
                                date_search).toString());
                    }
                    result = false;
                }                    
                
            } catch (TopiaException e) {
                log.error(e);
                result = false;
            }
        }
        return result;
    }
    
    /**
     * blockPeriod : lock the Period by checking if all is OK, 
     * example : verification of TimeSpan
     * 
     * @param period that you want to block
     * @return 
     */
    public String blockPeriod(Period period) {
        
        // "error" is also what a null period or a caught TopiaException returns.
        String result = "error";          // CAS 6
        
        /* List of all result cases :
         * CAS 1 : au moins un timeSpan non bloqué    
         * CAS 2 : Period non trouvé en base 
         * CAS 3 : Période corrompu     
         * CAS 4 : Période bloquée
         * CAS 5 : Période déjà bloquée           
         * CAS 6 : Erreur()                 
         * CAS 7 : Bloquage de la période OK               
         */
        
        if (period != null) {
            //CAS 2: la période existe
        
            try {
                
                TopiaContext topiaContext = rootContext.beginTransaction();
                TimeSpanDAO timeSpanDAO = CallaoDAOHelper.getTimeSpanDAO(
                        topiaContext);
                
                List<TimeSpan> listeTimeSpan = timeSpanDAO.findAllByPeriod(
                        period);
                
                // XXX faciliter la vérification de bloquage de la période
                //TODO ajouter période lock dans modèle pour gain de vitesse
                   
                boolean existTimeSpanNotBlock = false;
                // Cycle for to search if an existTimeSpanNotBlock exist
                for(TimeSpan timeSpan : listeTimeSpan) {
                    // The loop does not stop at the first unlocked TimeSpan, so every unlocked one
                    // is logged.
                    if(!timeSpan.getLocked()){
                        existTimeSpanNotBlock = true;
                        if(log.isErrorEnabled()){
                            log.error("Le timeSpan du " + timeSpan.getBeginTimeSpan().toString() 
                                    + " au " + timeSpan.getEndTimeSpan().toString() 
                                    + " non bloqué !");
                        }
                        // CAS 1 : erreur, il existe au moins un timeSpan non bloqué 
                        result = "period_timespan_not_block"; 
                    }
                }
                
                // A period with no TimeSpans at all passes this test and gets locked.
                if(!existTimeSpanNotBlock){
                    // CAS 7 : blocage de la période OK !
                    period.setLocked(true);
                    PeriodDAO periodDAO = CallaoDAOHelper.getPeriodDAO(
                            topiaContext);
                    // The period is written through update before the commit, in the same
                    // transaction that read its TimeSpans.
                    periodDAO.update(period);
                    topiaContext.commitTransaction();
                    result = "success";
                    if(log.isInfoEnabled()){
                        log.info("Période " + period.getBeginPeriod().toString() 
                            + " au " + period.getEndPeriod().toString() 
                            + " bloquée avec succès.");
                    }
                }
                
                
                
                // When an unlocked TimeSpan was found, the context is closed without a commit and
                // the period stays unlocked.
                topiaContext.closeContext();
            } catch (TopiaException e) {
                log.error(e);
            }
        }
        return result;
    }
    
    public String blockPeriod(PeriodDTO periodDTO){
        // The period is resolved by the DTO's begin date, not by its id. No match gives a null
        // period, which returns "error".
        Period period = searchPeriodWithDate(periodDTO.getBeginPeriod());
        return blockPeriod(period);
    }
    
    /**
     * @param period that you want to lock all timeSpan
     * @return
     */
    public String blockAllTimeSpanOfPeriod(Period period) {
        
        String result = "error";                    // CAS 1
        /* List of all result cases :
         * CAS 1 : erreur des timeSpan du bloquage de la période     
         * CAS 2 : période non trouvée 
         * CAS 3 : période corrompu     
         * CAS 4 : période bloquée
         * CAS 5 : période déjà bloquée           
         * CAS 6 : Erreur()              
         * CAS 7 : Bloquage de tous les timeSpan OK 
         */
        
        if(period == null) {
            // CAS 2
            if (log.isErrorEnabled()){
                log.error("La période ne peut bloquer ses périodes mensuelles, " 
                    + "il faut une période en entrée." );
            }
        } else {
                     
            boolean ErrorBlockTimeSpan = false;
            
            List<TimeSpanDTO> listTimeSpanDTO = timeSpanServiceImpl.searchListTimeSpanDTO(period);
            // TimeSpans are locked in the ascending natural order defined by TimeSpanDTO.
            Collections.sort(listTimeSpanDTO);
            
            // Lock all timeSpan
            for(TimeSpanDTO timeSpanDTO : listTimeSpanDTO) {
                
                // Only "error" counts as a failure. An empty TimeSpan list skips the loop and ends
                // in "success".
                result = timeSpanServiceImpl.blockTimeSpan(timeSpanDTO);
                if(result.equals("error")){
                    ErrorBlockTimeSpan = true;
                }
            }
            
            if (!ErrorBlockTimeSpan) {
                // CAS 7
                result = "success";
            } else {
                // CAS 1
                if (log.isErrorEnabled()){
                    log.error("Impossible de bloquer tous les timeSpans." );
                }
                result = "period_all_timespan";
            }
        } 
        
        return result;
        
    }

    /**
     * Search the period with the date
     * @param d
     * @return the period which contain the date, null if he doesn't find
     */
    public Period searchPeriodWithDate(Date d) {
        
        Period period = null;
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            PeriodDAO periodDAO = CallaoDAOHelper.getPeriodDAO(topiaContext); 
            // All periods are loaded and the context is closed before filtering in memory.
            List<Period> listePeriod = periodDAO.findAll();
            topiaContext.closeContext();
            
            // Cycle for to search the period containing the date
            for(Period periodSearch : listePeriod) {
                boolean periodBetweenDate = dateUtil.betweenDate(d, 
                        periodSearch.getBeginPeriod(), 
                        periodSearch.getEndPeriod());
                if(periodBetweenDate) {
                    // The loop does not break. If several periods contain the date, the last one
                    // in findAll order is returned. Null means no match or a caught
                    // TopiaException.
                    period = periodSearch;
                }               
            }
        } catch (TopiaException e) {
            log.error(e);
        }
        return period;
    }
    
    /**
     * Search the period DTO with the date
     * @param d
     * @return the period DTO which contain the date, null if he doesn't find
     */
    public PeriodDTO searchPeriodDTOWithDate(Date d) {
        
        Period period = searchPeriodWithDate(d);
        // The period is null when no period contains the date. It is passed to the converter
        // unchanged.
        return convertPeriod.periodEntityToDto(period);
    }
    
    /**
     * Get all period of the base
     * @return List of all periodDTO of base
     */
    public List<PeriodDTO> getAllPeriod() {
        
        // The list is never null. It is empty when the base holds no period or a TopiaException
        // stops the loop early.
        ArrayList<PeriodDTO> listAllPeriodDTO = new ArrayList<PeriodDTO>();
        
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            PeriodDAO periodDAO = CallaoDAOHelper.getPeriodDAO(topiaContext); 
            List<Period> listePeriod = periodDAO.findAll() ;
            
            for (Period period : listePeriod) {
                PeriodDTO periodDTO = convertPeriod.periodEntityToDto(period);
                listAllPeriodDTO.add(periodDTO);
            }
            topiaContext.closeContext();
            
        } catch (TopiaException e) {
            log.error(e);
        }
        return listAllPeriodDTO;
    }
    
    /**
     * Search the period with de topiaId code
     * @param topiaId
     * @return period of PeriodDao, null if not
     */
    public Period searchPeriodWithTopiaId(String topiaId) {
        
        Period periodSearch = null;
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            PeriodDAO periodDAO = CallaoDAOHelper.getPeriodDAO(topiaContext); 
            periodSearch = periodDAO.findByTopiaId(topiaId);
            
            topiaContext.closeContext();
            
        } catch (TopiaException e) {
            log.error(e);
        }
        // This is null when the topiaId is not found or a TopiaException was caught.
        return periodSearch;
    }
  
    /**
     * Delete a exercise available in base
     * delete period unlocks and deletes all its timeSpan
     * @return
     */
    public String removePeriod(String topiaId) {
        
        String result = "error";
        
        /* List of all result cases :
         * CAS 1 : erreur des timeSpan     
         * CAS 2 : période non trouvée 
         * CAS 3 : période corrompu     
         * CAS 4 : période vérrouillée
         * CAS 5 : période non vérrouillé         
         * CAS 6 : Erreur()              
         * CAS 7 : Suppression de l'exrercice OK 
         */
        
        Period periodDelete =  searchPeriodWithTopiaId(topiaId);
        
        if (periodDelete == null) {
            // CAS 2 : la période n'existe pas en base
            if(log.isWarnEnabled()){
                log.warn("La période " + topiaId + " n'existe pas !");
            }
            result = "period_not_exist";
        } else {            
            try {
                
                TopiaContext topiaContext = rootContext.beginTransaction();
                PeriodDAO periodDAO = CallaoDAOHelper.getPeriodDAO(topiaContext); 
                
                //put false instand locked periodDelete                
                periodDelete.setLocked(false);                
                // Unlocking is committed on its own before any TimeSpan is touched. It stays
                // committed even if a later step throws.
                periodDAO.update(periodDelete);
                topiaContext.commitTransaction();
                
                 // delete all timeSpan
                List<TimeSpanDTO> listTimeSpanDTO = 
                    timeSpanServiceImpl.searchListTimeSpanDTO(periodDelete);
                
                // Reverse natural order is used, so unlocking and removal both run from the last
                // TimeSpan backwards.
                Collections.sort(listTimeSpanDTO, Collections.reverseOrder());
                
                // Unlock all timeSpan
                for(TimeSpanDTO timeSpanDTO : listTimeSpanDTO) {
                    // The entity is looked up by the dates carried in the DTO.
                    TimeSpan timeSpan = timeSpanServiceImpl.searchTimeSpanByDate(
                            timeSpanDTO);
                    // Only TimeSpans marked locked in the DTO are unlocked.
                    if (timeSpanDTO.isLocked()) {
                        timeSpanServiceImpl.unblockTimeSpan(timeSpan);
                    }
                }
                
                // remove all timeSpan
                for(TimeSpanDTO timeSpanDTO : listTimeSpanDTO) {
                    // Removal starts only after every TimeSpan has gone through the unlock pass.
                    TimeSpan timeSpan = timeSpanServiceImpl.searchTimeSpanByDate(
                            timeSpanDTO);
                    timeSpanServiceImpl.removeTimeSpan(timeSpan);
                }
              
               
                //suppression de la période en question
                periodDAO.delete(periodDelete); 
                // A second commit on the same context covers the period deletion.
                topiaContext.commitTransaction();
                topiaContext.closeContext();
                result = "success";
                
            } catch (TopiaException e) {
                log.error(e);
            }
        }
        
        return result; 
    }
  
    public String removePeriod(PeriodDTO periodDTO) {
        // The DTO id is used as the topiaId.
        return removePeriod(periodDTO.getId());
    }
 
    public String[] getMethods() {
        return null;
    }

    public void destroy() {
    }

    public void init(TopiaContext context) {
    }
 
}
