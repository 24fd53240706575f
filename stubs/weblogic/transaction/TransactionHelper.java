// Stand-in for the application server's transaction helper: hands out the server's user
// transaction and transaction manager (one per-thread manager, see TransactionManager) and the
// thread's current transaction.
package weblogic.transaction;

import javax.transaction.Transaction;
import javax.transaction.UserTransaction;

public class TransactionHelper {
  private static final TransactionHelper INSTANCE = new TransactionHelper();

  private final TransactionManager manager = new TransactionManager();

  public static TransactionHelper getTransactionHelper() {
    return INSTANCE;
  }

  public UserTransaction getUserTransaction() {
    return manager;
  }

  public TransactionManager getTransactionManager() {
    return manager;
  }

  /** The thread's current transaction, or null. */
  public Transaction getTransaction() {
    return manager.getTransaction();
  }
}
