/*
 * Checks that accounts form a tree through their master account number, with "0" marking a
 * top-level account. It also checks that creating an account whose number already exists is
 * refused, and that a search for an unknown number gives null.
 */
package org.lorrerel.callao.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.lorrerel.callao.service.dto.AccountDTO;

public class AccountServiceImplTest extends CallaoBase {

    private AccountServiceImpl accountService = new AccountServiceImpl();

    @Test
    public void accountsFormATreeUnderTheirMasterAndNumbersAreUnique() {
        assertEquals("success", accountService.createAccount("4", "Tiers", "0", "passif"));
        assertEquals("success", accountService.createAccount("41", "Clients", "4", "actif"));
        assertEquals("success", accountService.createAccount("411", "Client A", "41", "actif"));
        assertEquals("success", accountService.createAccount("5", "Financiers", "0", "actif"));
        // The number 41 is refused with "account_double" even under a different master (5), so
        // numbers must be unique across the whole tree, not only among siblings.
        assertEquals("account_double", accountService.createAccount("41", "Autre", "5", "actif"));

        List<AccountDTO> top = accountService.getAllAccount();
        // Only the accounts whose master is "0" are listed, so 4 and 5 count here while 41 and 411
        // are reached through their parents' children.
        assertEquals(2, top.size());
        AccountDTO tiers = accountService.searchAccountDTO("4");
        assertEquals("0", tiers.getMasterAccount());
        AccountDTO clients = tiers.getAccountChildDTO().get(0);
        assertEquals("Clients", clients.getLabel());
        assertEquals("4", clients.getMasterAccount());
        assertEquals("411", clients.getAccountChildDTO().get(0).getAccountNumber());
        assertEquals("41", accountService.searchAccountDTO("411").getMasterAccount());
        assertNull(accountService.searchAccountDTO("6"));
    }
}
