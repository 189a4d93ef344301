/*
 * Creates and reads Transaction entities and adds Entry entities to them, translating between
 * entities and DTO. Each public method begins its own transaction on the root context from
 * ContextCallao and finds related entities by the topiaId held in the given DTO. It commits when
 * it writes and then closes the context. A TopiaException is logged, and the method returns its
 * default: "error", null, or the list built so far. Reading goes through transactionEntityToDto,
 * which converts journal and timeSpan while the context is open.
 */
package org.lorrerel.callao.service;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.callao.entity.CallaoDAOHelper;
import org.lorrerel.callao.entity.Entry;
import org.lorrerel.callao.entity.Transaction;
import org.lorrerel.callao.entity.TransactionDAO;
import org.lorrerel.callao.service.convertObject.ConvertJournal;
import org.lorrerel.callao.service.convertObject.ConvertTimeSpan;
import org.lorrerel.callao.service.dto.EntryDTO;
import org.lorrerel.callao.service.dto.TransactionDTO;
import org.lorrerel.callao.service.utils.ContextCallao;
import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaException;

/**
 * Service for Transaction entities, each in a journal and a timeSpan, and their entries. Each
 * public method opens its own transaction on the shared root context.
 */
public class TransactionServiceImpl {

    private static final Log log = LogFactory.getLog(TransactionServiceImpl.class);

    private TopiaContext rootContext;

    private ConvertJournal convertJournal;

    private ConvertTimeSpan convertTimeSpan;

    public TransactionServiceImpl() {
        rootContext = ContextCallao.getInstance().getContext();
        convertJournal = new ConvertJournal();
        convertTimeSpan = new ConvertTimeSpan();
    }

    /**
     * Create a transaction in the journal and the timeSpan named by the DTO
     * @return the topiaId of the new transaction, "error" if it is not created
     */
    public String createTransaction(TransactionDTO transactionDTO) {
        // Stays "error" unless commit and close both succeed, after which it is replaced by the
        // new topiaId, so callers tell failure apart by this sentinel.
        String result = "error";
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            TransactionDAO transactionDAO = CallaoDAOHelper.getTransactionDAO(topiaContext);
            Transaction transaction = transactionDAO.create();
            transaction.setTransDate(transactionDTO.getEntryDate());
            transaction.setVoucherRef(transactionDTO.getVoucherRef());
            transaction.setDescription(transactionDTO.getDescription());
            // Journal and timeSpan are found through the ids of the nested DTO, so transactionDTO
            // must carry both a JournalDTO and a TimeSpanDTO, as getId is called on each.
            transaction.setJournal(CallaoDAOHelper.getJournalDAO(topiaContext)
                    .findByTopiaId(transactionDTO.getJournalDTO().getId()));
            transaction.setTimeSpan(CallaoDAOHelper.getTimeSpanDAO(topiaContext)
                    .findByTopiaId(transactionDTO.getTimeSpanDTO().getId()));
            // The commit comes before the topiaId is read into result, so a failed commit or close
            // leaves "error".
            topiaContext.commitTransaction();
            topiaContext.closeContext();
            result = transaction.getTopiaId();
        } catch (TopiaException e) {
            log.error(e);
        }
        return result;
    }

    /**
     * @return all the transaction DTO, each with its journal and its timeSpan
     */
    public List<TransactionDTO> getAllTransactionDTO() {
        List<TransactionDTO> listTransactionDTO = new ArrayList<TransactionDTO>();
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            TransactionDAO transactionDAO = CallaoDAOHelper.getTransactionDAO(topiaContext);
            // Every stored transaction is converted, with its journal and timeSpan, while this
            // context is open.
            for (Transaction transaction : transactionDAO.findAll()) {
                listTransactionDTO.add(transactionEntityToDto(transaction));
            }
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }
        return listTransactionDTO;
    }

    /**
     * @return the DTO of the transaction, null if none
     */
    public TransactionDTO searchTransactionDTO(String topiaId) {
        TransactionDTO transactionDTO = null;
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            TransactionDAO transactionDAO = CallaoDAOHelper.getTransactionDAO(topiaContext);
            // When findByTopiaId gives null, transactionEntityToDto returns null, so the method
            // answers null rather than failing.
            transactionDTO = transactionEntityToDto(transactionDAO.findByTopiaId(topiaId));
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }
        return transactionDTO;
    }

    /**
     * Add an entry to the transaction and the account named by the DTO
     */
    public String addEntry(EntryDTO entryDTO) {
        String result = "error";
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            // The entry is linked to its transaction and account by the ids of the nested DTO, so
            // both getTransactionDTO and getAccountDTO must be non-null. Amount and debit are
            // copied exactly as the DTO holds them.
            Entry entry = CallaoDAOHelper.getEntryDAO(topiaContext).create();
            entry.setDescription(entryDTO.getDescription());
            entry.setAmount(entryDTO.getAmount());
            entry.setDebit(entryDTO.isDebit());
            entry.setLettering(entryDTO.getLettering());
            entry.setDetail(entryDTO.getDetail());
            entry.setTransaction(CallaoDAOHelper.getTransactionDAO(topiaContext)
                    .findByTopiaId(entryDTO.getTransactionDTO().getId()));
            entry.setAccount(CallaoDAOHelper.getAccountDAO(topiaContext)
                    .findByTopiaId(entryDTO.getAccountDTO().getId()));
            // result becomes "success" only once commit and close have both gone through.
            topiaContext.commitTransaction();
            topiaContext.closeContext();
            result = "success";
        } catch (TopiaException e) {
            log.error(e);
        }
        return result;
    }

    /**
     * Its journal and timeSpan are read, so the transaction's context must be open.
     */
    private TransactionDTO transactionEntityToDto(Transaction transaction) {
        // A null transaction passes through as null, so a lookup that finds nothing yields a null
        // DTO.
        if (transaction == null) {
            return null;
        }
        TransactionDTO transactionDTO = new TransactionDTO(transaction.getTopiaId(),
                transaction.getTransDate(), transaction.getVoucherRef(),
                transaction.getDescription());
        // The converters return null for a missing journal or timeSpan, so the DTO may hold null
        // links.
        transactionDTO.setJournalDTO(convertJournal.journalEntityToDto(transaction.getJournal()));
        transactionDTO.setTimeSpanDTO(convertTimeSpan.timeSpanEntityToDto(transaction.getTimeSpan()));
        return transactionDTO;
    }
}
