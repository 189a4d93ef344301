/*
 * Lists the entries of one transaction as DTO. The transaction is looked up by the id of the given
 * DTO, inside a transaction opened on the root context that ContextCallao supplies. Each entry
 * found for it is copied, with its account converted by ConvertAccount. The context is then closed
 * and the list returned.
 */
package org.lorrerel.callao.service;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.callao.entity.CallaoDAOHelper;
import org.lorrerel.callao.entity.Entry;
import org.lorrerel.callao.entity.Transaction;
import org.lorrerel.callao.service.convertObject.ConvertAccount;
import org.lorrerel.callao.service.dto.EntryDTO;
import org.lorrerel.callao.service.dto.TransactionDTO;
import org.lorrerel.callao.service.utils.ContextCallao;
import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaException;

/**
 * Service for Entry entities. Each public method opens its own transaction on the shared root
 * context.
 */
public class EntryServiceImpl {

    private static final Log log = LogFactory.getLog(EntryServiceImpl.class);

    private TopiaContext rootContext;

    private ConvertAccount convertAccount;

    public EntryServiceImpl() {
        rootContext = ContextCallao.getInstance().getContext();
        convertAccount = new ConvertAccount();
    }

    /**
     * @return the entry DTO of the transaction, each with its account, an empty list if none
     */
    public List<EntryDTO> searchEntryDTOWithTransaction(TransactionDTO transactionDTO) {
        List<EntryDTO> listEntryDTO = new ArrayList<EntryDTO>();
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            Transaction transaction = CallaoDAOHelper.getTransactionDAO(topiaContext)
                    .findByTopiaId(transactionDTO.getId());
            // The accounts are converted inside this loop while the context is still open, because
            // ConvertAccount reads each account's master and sub-accounts.
            for (Entry entry : CallaoDAOHelper.getEntryDAO(topiaContext)
                    .findAllByTransaction(transaction)) {
                // Each DTO gets the caller's transactionDTO object itself rather than one rebuilt
                // from the entity, so every entry in the list shares that same instance.
                listEntryDTO.add(new EntryDTO(entry.getTopiaId(), entry.getDescription(),
                        entry.getAmount(), entry.getDebit(), entry.getLettering(),
                        entry.getDetail(), convertAccount.accountEntityToDto(entry.getAccount()),
                        transactionDTO));
            }
            topiaContext.closeContext();
        } catch (TopiaException e) {
            // On a TopiaException the error is only logged, and the entries gathered so far are
            // returned, which may be an empty list.
            log.error(e);
        }
        return listEntryDTO;
    }
}
