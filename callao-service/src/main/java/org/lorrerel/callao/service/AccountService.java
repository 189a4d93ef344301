/*
 * Declares four account operations that take and return Strings, together with getMethods and a
 * methods array holding a text signature for each operation.
 */
package org.lorrerel.callao.service;

import org.nuiton.topia.service.TopiaApplicationService;

public interface AccountService extends TopiaApplicationService
{
    /**
     * Entries follow the declaration order below and give the return type, the method name, then
     * fully qualified parameter types with parameter names.
     */
    static final String[] methods ={"java.lang.String addChildAccount(java.lang.String account)",
                              "java.lang.String removeChildAccount(java.lang.String account)",
                              "java.lang.String createAccount(java.lang.String label, java.lang.String number)",
                              "java.lang.String removeAccount(java.lang.String label, java.lang.String number)"};


    public String addChildAccount(String string);
    public String removeChildAccount(String string);
    public String createAccount(String label, String number);
    public String removeAccount(String label, String number);
    public String[] getMethods();

}
