/*
 * Runs the entity layer against an in-memory H2 base built from the classes that CallaoDAOHelper
 * lists. It checks that each entity persists with its links, what deletion does to rows that point
 * at the deleted entity, the containment finders, and the DAO lookups of CallaoDAOHelper. One
 * TopiaContext is opened once for the whole class. Each test works in a transaction begun before
 * it, commit() moves to a fresh transaction so that later reads come from the base, and close()
 * ends whatever transaction is left. Because the base outlives each test, every test looks rows up
 * by strings that no other test uses.
 */
package org.lorrerel.callao.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.nuiton.i18n.I18n;
import org.nuiton.i18n.init.ClassPathI18nInitializer;
import org.nuiton.topia.TopiaContext;
import org.nuiton.topia.TopiaContextFactory;

/**
 * The entities on an in-memory H2 base, opened as the service layer opens it.
 */
public class CallaoEntityTest {

    /**
     * Root context shared by all tests; each transaction is begun from it.
     */
    private static TopiaContext root;

    /**
     * The current transaction. commit() replaces it, which is why the tests fetch their DAOs again
     * after each commit.
     */
    private TopiaContext tx;

    @BeforeClass
    public static void openBase() throws Exception {
        // Location of the jar or directory that holds TopiaContext, used as the only source of
        // i18n bundles.
        URL topiaJar = TopiaContext.class.getProtectionDomain().getCodeSource().getLocation();
        // I18n is set up before getContext is called, reading bundles from that one location in
        // the default locale.
        I18n.init(new ClassPathI18nInitializer(new URLClassLoader(new URL[] {topiaJar})),
                Locale.getDefault());
        Properties config = new Properties();
        // DB_CLOSE_DELAY=-1 keeps the in-memory base alive while no connection is open, so rows
        // survive between transactions and between tests.
        config.setProperty("hibernate.connection.url", "jdbc:h2:mem:entity;DB_CLOSE_DELAY=-1");
        config.setProperty("hibernate.connection.driver_class", "org.h2.Driver");
        config.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
        config.setProperty("hibernate.connection.username", "sa");
        // The update setting lets Hibernate create the schema from the mappings on the first
        // start.
        config.setProperty("hibernate.hbm2ddl.auto", "update");
        // Only the implementation classes listed by CallaoDAOHelper are mapped into the base.
        config.setProperty("topia.persistence.classes",
                CallaoDAOHelper.getImplementationClassesAsString());
        root = TopiaContextFactory.getContext(config);
    }

    @Before
    public void begin() throws Exception {
        tx = root.beginTransaction();
    }

    @After
    public void close() throws Exception {
        // eachEntityPersistsAndIsFoundWithItsLinks closes its transaction itself, so closing it
        // again is skipped in that case.
        if (!tx.isClosed()) {
            tx.closeContext();
        }
    }

    /** Commits and goes on in a new transaction, so what follows reads the base. */
    private void commit() throws Exception {
        tx.commitTransaction();
        tx.closeContext();
        tx = root.beginTransaction();
    }

    @Test
    public void eachEntityPersistsAndIsFoundWithItsLinks() throws Exception {
        // Builds the whole chain of journal, period, time span, transaction, master and child
        // accounts, entry and log. Each link is set only on the child side, through create's name
        // and value pairs. One row of each simple entity is added as well.
        Journal journal = CallaoDAOHelper.getJournalDAO(tx).create(Journal.LABEL, "persist");
        Period period = CallaoDAOHelper.getPeriodDAO(tx).create(Period.LOCKED, true);
        TimeSpan timeSpan = CallaoDAOHelper.getTimeSpanDAO(tx).create(TimeSpan.PERIOD, period,
                TimeSpan.BEGIN_TIME_SPAN, new Date(0));
        Transaction transaction = CallaoDAOHelper.getTransactionDAO(tx).create(
                Transaction.JOURNAL, journal, Transaction.TIME_SPAN, timeSpan,
                Transaction.VOUCHER_REF, "persist");
        Account master = CallaoDAOHelper.getAccountDAO(tx).create(Account.ACCOUNT_NUMBER, "p1");
        // The child names its master here, so the master's subAccount collection is never filled
        // in memory.
        Account child = CallaoDAOHelper.getAccountDAO(tx).create(Account.ACCOUNT_NUMBER, "p11",
                Account.MASTER_ACCOUNT, master);
        Entry entry = CallaoDAOHelper.getEntryDAO(tx).create(Entry.TRANSACTION, transaction,
                Entry.ACCOUNT, child, Entry.AMOUNT, "12.5", Entry.DEBIT, true);
        CallaoDAOHelper.getLogDAO(tx).create(Log.ENTRY, entry, Log.VOUCHER_REF, "persist");
        CallaoDAOHelper.getCallaoUserDAO(tx).create(CallaoUser.LOGIN, "persist", CallaoUser.RIGHT, 2);
        CallaoDAOHelper.getClientDAO(tx).create(Client.MATCHER, "persist");
        CallaoDAOHelper.getProjectDAO(tx).create(Project.MATCHER, "persist", Project.URI, "u");
        CallaoDAOHelper.getTaxDAO(tx).create(Tax.MATCHER, "persist");
        CallaoDAOHelper.getTypePrestaDAO(tx).create(TypePresta.MATCHER, "persist");
        CallaoDAOHelper.getUsersDAO(tx).create(Users.MATCHER, "persist");
        // After this commit every lookup goes through the new transaction, so the objects found
        // are loaded from the base.
        commit();

        Journal foundJournal = CallaoDAOHelper.getJournalDAO(tx).findByLabel("persist");
        Account foundMaster = CallaoDAOHelper.getAccountDAO(tx).findByAccountNumber("p1");
        Transaction foundTransaction = CallaoDAOHelper.getTransactionDAO(tx).findByJournal(foundJournal);
        Entry foundEntry = CallaoDAOHelper.getEntryDAO(tx).findByTransaction(foundTransaction);
        Log foundLog = CallaoDAOHelper.getLogDAO(tx).findByEntry(foundEntry);
        Period foundPeriod = CallaoDAOHelper.getPeriodDAO(tx).findByLocked(true);
        // The time span is found by its begin date, new Date(0), and its period must equal the
        // period found as locked.
        assertEquals(foundPeriod, CallaoDAOHelper.getTimeSpanDAO(tx).findByBeginTimeSpan(new Date(0)).getPeriod());
        assertEquals(2, CallaoDAOHelper.getCallaoUserDAO(tx).findByLogin("persist").getRight());
        assertEquals("u", CallaoDAOHelper.getProjectDAO(tx).findByMatcher("persist").getUri());
        assertEquals(1, CallaoDAOHelper.getClientDAO(tx).findAllByMatcher("persist").size());
        assertEquals(1, CallaoDAOHelper.getTaxDAO(tx).findAllByMatcher("persist").size());
        assertEquals(1, CallaoDAOHelper.getTypePrestaDAO(tx).findAllByMatcher("persist").size());
        assertEquals(1, CallaoDAOHelper.getUsersDAO(tx).findAllByMatcher("persist").size());
        tx.closeContext();

        // the collections are read after the transaction is closed, as the services do
        assertEquals("persist", foundTransaction.getVoucherRef());
        // getTransactionByTopiaId searches the journal's reloaded collection for the id of the
        // transaction object created before the commit.
        assertEquals(foundTransaction, foundJournal.getTransactionByTopiaId(transaction.getTopiaId()));
        assertEquals(foundEntry, foundTransaction.getEntry().iterator().next());
        assertEquals(foundLog, foundEntry.getLog().iterator().next());
        assertEquals("12.5", foundEntry.getAmount());
        assertTrue(foundEntry.getDebit());
        // The master's subAccount collection holds p11 although only the child's masterAccount was
        // set, so the collection is filled from that back-reference when loaded from the base.
        assertEquals("p11", foundMaster.getSubAccount().iterator().next().getAccountNumber());
        assertEquals(foundEntry, foundMaster.getSubAccount().iterator().next().getEntry().iterator().next());
        assertEquals(1, foundPeriod.sizeTimeSpan());
        // Walks from Period to TimeSpan to Transaction, three one-to-many levels, each filled from
        // the base in the same way.
        assertEquals(foundTransaction, foundPeriod.getTimeSpan().iterator().next().getTransaction().iterator().next());
    }

    @Test
    public void deletingAnAccountTakesItsSubAccountsAndLeavesItsEntries() throws Exception {
        AccountDAO accountDAO = CallaoDAOHelper.getAccountDAO(tx);
        // Builds d1 over d11 over d111, an unrelated d2, and an entry on d11.
        Account master = accountDAO.create(Account.ACCOUNT_NUMBER, "d1");
        Account child = accountDAO.create(Account.ACCOUNT_NUMBER, "d11", Account.MASTER_ACCOUNT, master);
        accountDAO.create(Account.ACCOUNT_NUMBER, "d111", Account.MASTER_ACCOUNT, child);
        accountDAO.create(Account.ACCOUNT_NUMBER, "d2");
        CallaoDAOHelper.getEntryDAO(tx).create(Entry.ACCOUNT, child, Entry.DESCRIPTION, "d");
        commit();

        accountDAO = CallaoDAOHelper.getAccountDAO(tx);
        // Only d1 is deleted. The asserts after the next commit expect d11 and d111 to be gone
        // with it, d2 to be kept, and the entry to remain with a null account.
        accountDAO.delete(accountDAO.findByAccountNumber("d1"));
        commit();

        accountDAO = CallaoDAOHelper.getAccountDAO(tx);
        assertNull(accountDAO.findByAccountNumber("d11"));
        assertNull(accountDAO.findByAccountNumber("d111"));
        assertEquals(1, accountDAO.findAllByAccountNumber("d2").size());
        assertNull(CallaoDAOHelper.getEntryDAO(tx).findByDescription("d").getAccount());
    }

    @Test
    public void deletingAnEntityLeavesWhatPointsAtItDetached() throws Exception {
        // Creates a chain of journal, period, time span, transaction, entry and log. It then
        // deletes the chain from the ends in three rounds, checking after each commit that rows
        // pointing at a deleted row remain with that link null.
        Journal journal = CallaoDAOHelper.getJournalDAO(tx).create();
        Period period = CallaoDAOHelper.getPeriodDAO(tx).create();
        TimeSpan timeSpan = CallaoDAOHelper.getTimeSpanDAO(tx).create(TimeSpan.PERIOD, period);
        Transaction transaction = CallaoDAOHelper.getTransactionDAO(tx).create(
                Transaction.JOURNAL, journal, Transaction.TIME_SPAN, timeSpan,
                Transaction.DESCRIPTION, "detached");
        Entry entry = CallaoDAOHelper.getEntryDAO(tx).create(Entry.TRANSACTION, transaction,
                Entry.DESCRIPTION, "detached");
        CallaoDAOHelper.getLogDAO(tx).create(Log.ENTRY, entry, Log.TYPE, "detached");
        commit();

        // Each delete gets a fresh copy through findByTopiaId in the current transaction, because
        // journal and period were loaded in the transaction that was committed.
        CallaoDAOHelper.getJournalDAO(tx).delete(CallaoDAOHelper.getJournalDAO(tx).findByTopiaId(journal.getTopiaId()));
        CallaoDAOHelper.getPeriodDAO(tx).delete(CallaoDAOHelper.getPeriodDAO(tx).findByTopiaId(period.getTopiaId()));
        commit();
        Transaction found = CallaoDAOHelper.getTransactionDAO(tx).findByDescription("detached");
        assertNull(found.getJournal());
        assertNull(found.getTimeSpan().getPeriod());

        // found was read in this transaction, so its time span can be deleted directly.
        CallaoDAOHelper.getTimeSpanDAO(tx).delete(found.getTimeSpan());
        CallaoDAOHelper.getEntryDAO(tx).delete(CallaoDAOHelper.getEntryDAO(tx).findByDescription("detached"));
        commit();
        assertNull(CallaoDAOHelper.getTransactionDAO(tx).findByDescription("detached").getTimeSpan());
        // The log outlives its entry and keeps no entry link.
        assertNull(CallaoDAOHelper.getLogDAO(tx).findByType("detached").getEntry());

        // A new entry on the transaction checks the last step: deleting a transaction that still
        // has entries leaves those entries with no transaction.
        Entry other = CallaoDAOHelper.getEntryDAO(tx).create(Entry.DESCRIPTION, "kept",
                Entry.TRANSACTION, CallaoDAOHelper.getTransactionDAO(tx).findByDescription("detached"));
        commit();
        CallaoDAOHelper.getTransactionDAO(tx).delete(CallaoDAOHelper.getTransactionDAO(tx).findByDescription("detached"));
        commit();
        assertNull(CallaoDAOHelper.getEntryDAO(tx).findByTopiaId(other.getTopiaId()).getTransaction());
    }

    @Test
    public void containmentFindersMatchEveryGivenValue() throws Exception {
        TransactionDAO transactionDAO = CallaoDAOHelper.getTransactionDAO(tx);
        Transaction first = transactionDAO.create();
        Transaction second = transactionDAO.create();
        EntryDAO entryDAO = CallaoDAOHelper.getEntryDAO(tx);
        // a and b belong to first, and c to second; the commit makes the finders read these links
        // from the base.
        Entry a = entryDAO.create(Entry.TRANSACTION, first);
        Entry b = entryDAO.create(Entry.TRANSACTION, first);
        Entry c = entryDAO.create(Entry.TRANSACTION, second);
        commit();

        transactionDAO = CallaoDAOHelper.getTransactionDAO(tx);
        assertEquals(Arrays.asList(first), transactionDAO.findAllContainsEntry(a));
        // Every given entry must be in a transaction's collection for that transaction to match.
        // first holds both a and b, but no transaction holds both a and c, so that search is
        // empty.
        assertEquals(Arrays.asList(first), transactionDAO.findAllContainsEntry(a, b));
        assertTrue(transactionDAO.findAllContainsEntry(a, c).isEmpty());
        assertEquals(second, transactionDAO.findContainsEntry(c));
        // findContainsEntry gives the single match or null; here it gives null because b and c sit
        // in different transactions.
        assertNull(transactionDAO.findContainsEntry(b, c));
    }

    @Test
    public void helperResolvesDaoAndClassesFromInterfaceImplementationOrEntity() throws Exception {
        Account account = CallaoDAOHelper.getAccountDAO(tx).create();
        // getDAO yields exactly an AccountDAO whether it is given the interface, the
        // implementation class or an entity instance; assertSame on getClass() rules out
        // subclasses.
        assertSame(AccountDAO.class, CallaoDAOHelper.getDAO(tx, Account.class).getClass());
        assertSame(AccountDAO.class, CallaoDAOHelper.getDAO(tx, AccountImpl.class).getClass());
        assertSame(AccountDAO.class, CallaoDAOHelper.getDAO(tx, account).getClass());
        assertSame(TimeSpanDAO.class, CallaoDAOHelper.getDAO(tx, TimeSpanImpl.class).getClass());
        // getContractClass maps an implementation to its interface, and getImplementationClass
        // maps the interface to its implementation.
        assertSame(Account.class, CallaoDAOHelper.getContractClass(AccountImpl.class));
        assertSame(TimeSpanImpl.class, CallaoDAOHelper.getImplementationClass(TimeSpan.class));
    }
}
