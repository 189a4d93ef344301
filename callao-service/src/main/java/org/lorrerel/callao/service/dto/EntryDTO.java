/*
 * Carries one entry between the services and their callers: an id, description, amount as text,
 * debit flag, lettering and detail, plus links to the AccountDTO and TransactionDTO it belongs to.
 * The full constructor stores its arguments as given, and every field but id has a setter, so id
 * is fixed once the object is built.
 */
package org.lorrerel.callao.service.dto;

/**
 * An entry of a transaction on an account; amount is held as text and debit is a flag.
 */
public class EntryDTO {

    private String id;
    private String description;
    /**
     * Kept as text, and TransactionServiceImpl.addEntry passes it straight to Entry.setAmount.
     */
    private String amount;
    private boolean debit;
    private String lettering;
    private String detail;
    /**
     * addEntry reads its id to link the new entry to an account, so it must be set before that
     * call.
     */
    private AccountDTO accountDTO;
    private TransactionDTO transactionDTO;

    /**
     * Every string starts empty; accountDTO and transactionDTO stay null until they are set.
     */
    public EntryDTO() {
        id = "";
        description = "";
        amount = "";
        debit = false;
        lettering = "";
        detail = "";
    }

    /**
     * Used by EntryServiceImpl when copying an entity. No argument is checked, so nulls are kept
     * as given.
     */
    public EntryDTO(String id, String description, String amount, boolean debit,
            String lettering, String detail, AccountDTO accountDTO,
            TransactionDTO transactionDTO) {
        this.id = id;
        this.description = description;
        this.amount = amount;
        this.debit = debit;
        this.lettering = lettering;
        this.detail = detail;
        this.accountDTO = accountDTO;
        this.transactionDTO = transactionDTO;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isDebit() {
        return debit;
    }

    public void setDebit(boolean debit) {
        this.debit = debit;
    }

    public String getLettering() {
        return lettering;
    }

    public void setLettering(String lettering) {
        this.lettering = lettering;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public AccountDTO getAccountDTO() {
        return accountDTO;
    }

    public void setAccountDTO(AccountDTO accountDTO) {
        this.accountDTO = accountDTO;
    }

    public TransactionDTO getTransactionDTO() {
        return transactionDTO;
    }

    public void setTransactionDTO(TransactionDTO transactionDTO) {
        this.transactionDTO = transactionDTO;
    }
}
