package org.lorrerel.callao.service;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.lorrerel.callao.entity.Account;
import org.lorrerel.callao.entity.AccountDAO;
import org.lorrerel.callao.entity.CallaoDAOHelper;
import org.lorrerel.callao.service.convertObject.ConvertAccount;
import org.lorrerel.callao.service.dto.AccountDTO;
import org.lorrerel.callao.service.utils.ContextCallao;
import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaException;

/**
 * Service for Account entities, held in a tree by their master account. Each public method opens
 * its own transaction on the shared root context.
 */
public class AccountServiceImpl {

    private static final Log log = LogFactory.getLog(AccountServiceImpl.class);

    private TopiaContext rootContext;

    private ConvertAccount convertAccount;

    public AccountServiceImpl() {
        rootContext = ContextCallao.getInstance().getContext();
        convertAccount = new ConvertAccount();
    }

    /**
     * Create a new account
     * @param accountNumber number of the account, used by no other account
     * @param label
     * @param masterAccount number of the master account, "0" for none
     * @param type
     * @return "success", "account_double" if the number is used, "error"
     */
    public String createAccount(String accountNumber, String label,
            String masterAccount, String type) {
        String result = "error";
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            AccountDAO accountDAO = CallaoDAOHelper.getAccountDAO(topiaContext);
            if (accountDAO.findByAccountNumber(accountNumber) != null) {
                if (log.isWarnEnabled()) {
                    log.warn("Un compte avec le numéro " + accountNumber
                            + " existe déjà !");
                }
                result = "account_double";
            } else {
                Account account = accountDAO.create();
                account.setAccountNumber(accountNumber);
                account.setLabel(label);
                account.setType(type);
                account.setMasterAccount(accountDAO.findByAccountNumber(masterAccount));
                topiaContext.commitTransaction();
                result = "success";
            }
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }
        return result;
    }

    /**
     * @return the accounts without master account, each holding its sub-accounts
     */
    public List<AccountDTO> getAllAccount() {
        List<AccountDTO> listAccountDTO = new ArrayList<AccountDTO>();
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            AccountDAO accountDAO = CallaoDAOHelper.getAccountDAO(topiaContext);
            for (Account account : accountDAO.findAll()) {
                if (account.getMasterAccount() == null) {
                    listAccountDTO.add(convertAccount.accountEntityToDto(account));
                }
            }
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }
        return listAccountDTO;
    }

    /**
     * @return the DTO of the account with this number, null if none
     */
    public AccountDTO searchAccountDTO(String accountNumber) {
        AccountDTO accountDTO = null;
        try {
            TopiaContext topiaContext = rootContext.beginTransaction();
            AccountDAO accountDAO = CallaoDAOHelper.getAccountDAO(topiaContext);
            accountDTO = convertAccount.accountEntityToDto(
                    accountDAO.findByAccountNumber(accountNumber));
            topiaContext.closeContext();
        } catch (TopiaException e) {
            log.error(e);
        }
        return accountDTO;
    }
}
