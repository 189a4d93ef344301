/*
 * Central lookup for the entity model. CallaoEntityEnum pairs each entity interface with its
 * implementation class. The static methods map an interface, an implementation class or an entity
 * instance to its constant, and from there to a DAO, a contract or an implementation. DAO lookups
 * cast the given TopiaContext to TopiaContextImplementor and ask for the DAO registered under the
 * contract interface, so they need a context of that type. Implementation classes are loaded by
 * name on first use and cached per constant, and the name can be replaced at run time.
 */
package org.lorrerel.callao.entity;

import java.lang.reflect.Array;
import java.util.Arrays;

import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaException;
import org.nuiton.topia.framework.TopiaContextImplementor;
import org.nuiton.topia.persistence.TopiaDAO;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaEntityEnum;

public class CallaoDAOHelper {

    /**
     * Comma-separated implementation names in the same order as the enum constants;
     * getImplementationClassesAsString builds the same form from the enum at run time, and the two
     * differ once setImplementationFQN has changed a name.
     */
    public static final String entitiesList =
        "org.lorrerel.callao.entity.AccountImpl," +
        "org.lorrerel.callao.entity.CallaoUserImpl," +
        "org.lorrerel.callao.entity.ClientImpl," +
        "org.lorrerel.callao.entity.EntryImpl," +
        "org.lorrerel.callao.entity.JournalImpl," +
        "org.lorrerel.callao.entity.LogImpl," +
        "org.lorrerel.callao.entity.PeriodImpl," +
        "org.lorrerel.callao.entity.ProjectImpl," +
        "org.lorrerel.callao.entity.TaxImpl," +
        "org.lorrerel.callao.entity.TimeSpanImpl," +
        "org.lorrerel.callao.entity.TransactionImpl," +
        "org.lorrerel.callao.entity.TypePrestaImpl," +
        "org.lorrerel.callao.entity.UsersImpl";

    /**
     * Protected, so only subclasses and classes of this package can create one; every member is
     * static.
     */
    protected CallaoDAOHelper() {
        // avoid instantiation
    }

    /**
     * Each typed getter casts twice: the context must be a TopiaContextImplementor, and the DAO it
     * holds for the contract must be this exact DAO class, or a ClassCastException is thrown.
     */
    public static AccountDAO getAccountDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        AccountDAO result = (AccountDAO) ci.getDAO(Account.class);
        return result;
    }

    public static CallaoUserDAO getCallaoUserDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        CallaoUserDAO result = (CallaoUserDAO) ci.getDAO(CallaoUser.class);
        return result;
    }

    public static ClientDAO getClientDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        ClientDAO result = (ClientDAO) ci.getDAO(Client.class);
        return result;
    }

    public static EntryDAO getEntryDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        EntryDAO result = (EntryDAO) ci.getDAO(Entry.class);
        return result;
    }

    public static JournalDAO getJournalDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        JournalDAO result = (JournalDAO) ci.getDAO(Journal.class);
        return result;
    }

    public static LogDAO getLogDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        LogDAO result = (LogDAO) ci.getDAO(Log.class);
        return result;
    }

    public static PeriodDAO getPeriodDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        PeriodDAO result = (PeriodDAO) ci.getDAO(Period.class);
        return result;
    }

    public static ProjectDAO getProjectDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        ProjectDAO result = (ProjectDAO) ci.getDAO(Project.class);
        return result;
    }

    public static TaxDAO getTaxDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        TaxDAO result = (TaxDAO) ci.getDAO(Tax.class);
        return result;
    }

    public static TimeSpanDAO getTimeSpanDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        TimeSpanDAO result = (TimeSpanDAO) ci.getDAO(TimeSpan.class);
        return result;
    }

    public static TransactionDAO getTransactionDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        TransactionDAO result = (TransactionDAO) ci.getDAO(Transaction.class);
        return result;
    }

    public static TypePrestaDAO getTypePrestaDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        TypePrestaDAO result = (TypePrestaDAO) ci.getDAO(TypePresta.class);
        return result;
    }

    public static UsersDAO getUsersDAO(TopiaContext context) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        UsersDAO result = (UsersDAO) ci.getDAO(Users.class);
        return result;
    }

    /**
     * Accepts either the interface or an implementation class, because both resolve to the same
     * constant, and the DAO is fetched by contract; AccountImpl.class maps to Account and yields
     * the account DAO.
     */
    public static <T extends TopiaEntity, D extends TopiaDAO<? super T>> D getDAO(
            TopiaContext context,Class<T> klass) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
        CallaoEntityEnum constant = CallaoEntityEnum.valueOf(klass);
        D dao = (D) ci.getDAO(constant.getContract());
        return dao;
    }

    public static <T extends TopiaEntity, D extends TopiaDAO<? super T>> D getDAO(
            TopiaContext context,T entity) throws TopiaException {
        TopiaContextImplementor ci = (TopiaContextImplementor) context;
         // Resolves from the runtime class of the entity, so any object implementing a contract
         // maps to that contract's constant.
         CallaoEntityEnum constant = CallaoEntityEnum.valueOf(entity);
        D dao = (D) ci.getDAO(constant.getContract());
        return dao;
    }

    /**
     * Account.class and AccountImpl.class both give Account.class here.
     */
    public static <T extends TopiaEntity> Class<T> getContractClass(Class<T> klass) {
        CallaoEntityEnum constant = CallaoEntityEnum.valueOf(klass);
        return (Class<T>) constant.getContract();
    }

    /**
     * Can trigger the lazy load for that constant and so throw the RuntimeException from
     * getImplementation.
     */
    public static <T extends TopiaEntity> Class<T> getImplementationClass(Class<T> klass) {
        CallaoEntityEnum constant = CallaoEntityEnum.valueOf(klass);
        return (Class<T>) constant.getImplementation();
    }

    public static Class<? extends TopiaEntity>[] getContractClasses() {
        CallaoEntityEnum[] values = CallaoEntityEnum.values();
        // Array.newInstance with Class.class creates a Class array sized to the enum, filled in
        // declaration order; the cast only adjusts the generic type.
        Class<? extends TopiaEntity>[] result =
                (Class<? extends TopiaEntity>[]) Array.newInstance(Class.class,values.length);
        for(int i = 0; i < values.length; i++) {
            result[i] = values[i].getContract();
        }
        return result;
    }

    public static Class<? extends TopiaEntity>[] getImplementationClasses() {
        CallaoEntityEnum[] values = CallaoEntityEnum.values();
        Class<? extends TopiaEntity>[] result =
                (Class<? extends TopiaEntity>[]) Array.newInstance(Class.class,values.length);
        for(int i = 0; i < values.length; i++) {
            result[i] = values[i].getImplementation();
        }
        return result;
    }

    public static String getImplementationClassesAsString() {
        StringBuilder buffer = new StringBuilder();
        for (Class<? extends TopiaEntity> aClass : getImplementationClasses()) {
            buffer.append(',').append(aClass.getName());
        }
        // Each name is written after a comma, and substring(1) drops the leading one: classes A
        // and B give ",A,B", returned as "A,B". The enum has constants, so the buffer is never
        // empty.
        return buffer.substring(1);
    }

    public static CallaoEntityEnum[] getContracts() {
        return CallaoEntityEnum.values();
    }

    /**
     * Each constant has the same simple name as its contract interface, which valueOf(Class)
     * relies on when it is given an interface.
     */
    public static enum CallaoEntityEnum implements TopiaEntityEnum {

        Account(org.lorrerel.callao.entity.Account.class),
        CallaoUser(org.lorrerel.callao.entity.CallaoUser.class),
        Client(org.lorrerel.callao.entity.Client.class),
        Entry(org.lorrerel.callao.entity.Entry.class),
        Journal(org.lorrerel.callao.entity.Journal.class),
        Log(org.lorrerel.callao.entity.Log.class),
        Period(org.lorrerel.callao.entity.Period.class),
        Project(org.lorrerel.callao.entity.Project.class),
        Tax(org.lorrerel.callao.entity.Tax.class),
        TimeSpan(org.lorrerel.callao.entity.TimeSpan.class),
        Transaction(org.lorrerel.callao.entity.Transaction.class),
        TypePresta(org.lorrerel.callao.entity.TypePresta.class),
        Users(org.lorrerel.callao.entity.Users.class);

        /**
         * contract is fixed at construction. implementation caches the class loaded from
         * implementationFQN and stays null until first use or after setImplementationFQN.
         */
        private Class<? extends TopiaEntity> contract;
        private String implementationFQN;
        private Class<? extends TopiaEntity> implementation;

        CallaoEntityEnum(Class<? extends TopiaEntity> contract) {
            this.contract = contract;
            // The default implementation is the contract name plus Impl, for example
            // org.lorrerel.callao.entity.Account becomes org.lorrerel.callao.entity.AccountImpl.
            this.implementationFQN = contract.getName() + "Impl";
        }

        public Class<? extends TopiaEntity> getContract() {
            return contract;
        }

        @Deprecated
        public Class<? extends TopiaEntity> getContractClass() {
            return getContract();
        }

        @Deprecated
        public Class<? extends TopiaEntity> getImplementationClass() {
            return getImplementation();
        }

        public String getImplementationFQN() {
            return implementationFQN;
        }

        /**
         * Clearing the cached class makes the next getImplementation load the new name; the name
         * is only checked at that load, not here.
         */
        public synchronized void setImplementationFQN(String implementationFQN) {
            this.implementationFQN = implementationFQN;
            this.implementation = null;
        }

        // No entity here declares natural ids or not-null properties.
        public String[] getNaturalIds() {
            // A new empty array is returned on each call, so no array is shared between callers.
            return new String[0];
        }

        public String[] getNotNulls() {
            return new String[0];
        }

        public boolean isUseNaturalIds() {
            return false;
        }

        public boolean isUseNotNulls() {
            return false;
        }

        /**
         * Maps the given class to its constant's contract and compares by identity; a class
         * outside the model makes valueOf throw IllegalArgumentException rather than return false.
         */
        public boolean accept(Class<? extends TopiaEntity> klass) {
            return CallaoDAOHelper.getContractClass(klass) == this.contract;
        }

        public Class<? extends TopiaEntity> getImplementation() {
            // The first call loads the class with Class.forName, and later calls reuse it until
            // the name is reset.
            if (implementation == null) {
                try {
                    implementation = (Class<? extends TopiaEntity>) Class.forName(implementationFQN);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException("could not find class " + implementationFQN);
                }
            }
            return implementation;
        }

        public static CallaoEntityEnum valueOf(TopiaEntity entity) {
            return valueOf(entity.getClass());
        }

        public static CallaoEntityEnum valueOf(Class<?> klass) {
            // For an interface, the simple name is used as the constant name, so Account.class
            // gives Account; an interface with no matching constant makes Enum.valueOf throw
            // IllegalArgumentException.
            if (klass.isInterface()) {
                return valueOf(klass.getSimpleName());
            }
            // For a class, constants are tried in declaration order and the first contract it
            // implements is returned; EntryImpl matches Entry because it implements that
            // interface.
            for (CallaoEntityEnum entityEnum : values()) {
                if (entityEnum.getContract().isAssignableFrom(klass)) {
                    return entityEnum;
                }
            }
            throw new IllegalArgumentException("no entity defined for the class " + klass + " in : " + Arrays.toString(values()));
        }
    }
}
