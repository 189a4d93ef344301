/*
 * Holds one account as a node of an account tree whose children sit in a list. A child is accepted
 * only when its masterAccount equals this account's accountNumber and no child with the same
 * accountNumber is already present. Children are matched by accountNumber everywhere, never by id,
 * so addAccountChild, removeAccountChild and both existAccountChild overloads share that rule.
 */
package org.lorrerel.callao.service.dto;

import java.util.ArrayList;
import java.util.List;

public class AccountDTO {

    private String id;
    private String accountNumber;
    private String label;
    private String masterAccount;
    private List<AccountDTO> accountChildDTO;
    private String type;
    
    /**
     * Defaults give accountNumber and masterAccount the string "0" and type "actif", so these
     * fields are not null until a setter changes them.
     */
    public AccountDTO(){
        id = "";
        accountNumber = "0";
        label = "";
        masterAccount = "0";
        accountChildDTO = new ArrayList<AccountDTO>();
        type = "actif";
    }
    
    public AccountDTO(String id, String accountNumber, String label, String masterAccount,
            List<AccountDTO> accountChildDTO, String type) {
        this.id = id;
        this.accountNumber = accountNumber;
        this.label = label;
        this.masterAccount = masterAccount;
        this.type = type;
        // A null child list becomes an empty list. A non-null list is kept as the same reference,
        // and its entries are not checked against masterAccount the way addAccountChild checks
        // them.
        if(accountChildDTO == null){
            this.accountChildDTO = new ArrayList<AccountDTO>();
        }
        else{
            this.accountChildDTO = accountChildDTO;
        }
    }

    /**
     * Ajouter un compte fils dans la liste des comptes fils
     * 
     * @param accountChildDTO
     */
    public void addAccountChild(AccountDTO accountChildDTO) {
        // Example: on account "41", a child with masterAccount "41" and number "411" is added. A
        // second child numbered "411", or one whose masterAccount is "40", is ignored without
        // error.
        if (accountNumber.equals(accountChildDTO.getMasterAccount())) {
            if (!this.existAccountChild(accountChildDTO)) {
                this.accountChildDTO.add(accountChildDTO);
            }
        }
    }
    
    /**
     * Supprimer un compte fils dans la liste des comptes fils
     * 
     * @param accountChildDTO
     */
    public void removeAccountChild(AccountDTO accountChildDTO){
        
        AccountDTO accountDeleteDTO = null;
        // The loop runs to the end, so if several children share the number, the last one found is
        // removed. addAccountChild keeps that to at most one, but the constructor or
        // setAccountChildDTO can bring in more.
        for (AccountDTO accountChild : this.accountChildDTO) {
            if (accountChild.getAccountNumber().equals(accountChildDTO.getAccountNumber())) {
                accountDeleteDTO = accountChild;
            }
        }
        if (accountDeleteDTO != null) {
            // List.remove uses equals, which AccountDTO does not override, so this removes the
            // exact instance found above.
            this.accountChildDTO.remove(accountDeleteDTO);
        }
    }
    
    /**
     * Affiche les comptes fils du compte
     */
    public void toStringAccountChild() {
        // Writes to standard output instead of returning a string; i ends equal to the list size.
        int i = 0;
        for (AccountDTO accountDTO : accountChildDTO) {
            System.out.println("Compte " + accountDTO.getAccountNumber() + " : " + accountDTO.getLabel());
            i++;
        }
        System.out.println("Nombre de compte(s) enfant(s) : " + i);
    }
    
    /**
     * Indique si le compte existe deja dans la liste
     * 
     * @param accountDTO
     * @return true si le compte existe, false sinon
     */
    public boolean existAccountChild(AccountDTO accountDTO){
        boolean exist = false;
        for(AccountDTO accountChild: this.accountChildDTO){
            if(accountChild.getAccountNumber().equals(accountDTO.getAccountNumber())){
                exist = true;
            }
        }
        return exist;
    }
    
    public boolean existAccountChild(String accountNumber){
        boolean exist = false;
        for(AccountDTO accountChild: this.accountChildDTO){
            if(accountChild.getAccountNumber().equals(accountNumber)){
                exist = true;
            }
        }
        return exist;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<AccountDTO> getAccountChildDTO() {
        return accountChildDTO;
    }

    /**
     * Replaces the list as given, bypassing the masterAccount and duplicate checks of
     * addAccountChild.
     */
    public void setAccountChildDTO(List<AccountDTO> accountChildDTO) {
        this.accountChildDTO = accountChildDTO;
    }

    public String getMasterAccount() {
        return masterAccount;
    }

    public void setMasterAccount(String masterAccount) {
        this.masterAccount = masterAccount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
