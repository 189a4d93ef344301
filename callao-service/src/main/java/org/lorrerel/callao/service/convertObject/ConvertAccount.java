package org.lorrerel.callao.service.convertObject;

import org.lorrerel.callao.entity.Account;
import org.lorrerel.callao.service.dto.AccountDTO;

/**
 * Conversion d'un Account en AccountDTO, avec ses comptes fils. The master account is read, so
 * the account's transaction must still be open.
 */
public class ConvertAccount {

    /**
     * @return the DTO of the account holding its sub-accounts, masterAccount being the number of
     * its master or "0" when it has none; null for a null account
     */
    public AccountDTO accountEntityToDto(Account account) {
        if (account == null) {
            return null;
        }
        String masterAccount = "0";
        if (account.getMasterAccount() != null) {
            masterAccount = account.getMasterAccount().getAccountNumber();
        }
        AccountDTO accountDTO = new AccountDTO(account.getTopiaId(), account.getAccountNumber(),
                account.getLabel(), masterAccount, null, account.getType());
        if (account.getSubAccount() != null) {
            for (Account subAccount : account.getSubAccount()) {
                accountDTO.addAccountChild(accountEntityToDto(subAccount));
            }
        }
        return accountDTO;
    }
}
