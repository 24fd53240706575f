// Stand-in for the application server's transaction manager: each thread has at most one current
// transaction, begun, ended, suspended and resumed over the javax.transaction API. Transactions
// here keep their status only: they enlist no resources.
package weblogic.transaction;

import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.RollbackException;
import javax.transaction.Status;
import javax.transaction.Synchronization;
import javax.transaction.SystemException;
import javax.transaction.Transaction;
import javax.transaction.UserTransaction;
import javax.transaction.xa.XAResource;

public class TransactionManager implements javax.transaction.TransactionManager, UserTransaction {
  private final ThreadLocal<Tx> current = new ThreadLocal<Tx>();

  public void begin() throws NotSupportedException {
    if (current.get() != null) {
      throw new NotSupportedException("A transaction is already active on this thread.");
    }
    current.set(new Tx());
  }

  public void commit() throws RollbackException {
    Tx tx = take();
    tx.commit();
  }

  public void rollback() {
    take().rollback();
  }

  public void setRollbackOnly() {
    take(current.get()).setRollbackOnly();
  }

  public int getStatus() {
    Tx tx = current.get();
    return tx == null ? Status.STATUS_NO_TRANSACTION : tx.getStatus();
  }

  public Transaction getTransaction() {
    return current.get();
  }

  public void setTransactionTimeout(int seconds) throws SystemException {
    // Always throws in this stub, whereas a JTA manager applies the timeout to transactions begun
    // afterwards.
    throw new SystemException("Transaction timeouts are not kept.");
  }

  public Transaction suspend() {
    return forceSuspend();
  }

  public void resume(Transaction tx) throws InvalidTransactionException {
    // A thread that already has a transaction also gets InvalidTransactionException here, where
    // the JTA interface names IllegalStateException for that case.
    if (!(tx instanceof Tx) || current.get() != null) {
      throw new InvalidTransactionException("Cannot resume " + tx);
    }
    current.set((Tx) tx);
  }

  /** Takes the thread's transaction (null when none) off the thread. */
  public Transaction forceSuspend() {
    Tx tx = current.get();
    current.remove();
    return tx;
  }

  /** Makes the transaction the thread's current one. */
  public void forceResume(Transaction tx) {
    current.set((Tx) tx);
  }

  private Tx take() {
    Tx tx = take(current.get());
    current.remove();
    return tx;
  }

  private static Tx take(Tx tx) {
    if (tx == null) {
      throw new IllegalStateException("No transaction is active on this thread.");
    }
    return tx;
  }

  private static class Tx implements Transaction {
    private int status = Status.STATUS_ACTIVE;

    public synchronized void commit() throws RollbackException {
      boolean marked = status == Status.STATUS_MARKED_ROLLBACK;
      end(marked ? Status.STATUS_ROLLEDBACK : Status.STATUS_COMMITTED);
      if (marked) {
        throw new RollbackException("The transaction was marked for rollback.");
      }
    }

    public synchronized void rollback() {
      end(Status.STATUS_ROLLEDBACK);
    }

    public synchronized void setRollbackOnly() {
      end(Status.STATUS_MARKED_ROLLBACK);
    }

    public synchronized int getStatus() {
      return status;
    }

    /** Moves an active (or, to end it, a marked) transaction to its new status. */
    private void end(int newStatus) {
      if (status != Status.STATUS_ACTIVE
          && (status != Status.STATUS_MARKED_ROLLBACK || newStatus != Status.STATUS_ROLLEDBACK)) {
        throw new IllegalStateException("The transaction is no longer active.");
      }
      status = newStatus;
    }

    /**
     * Throws here, so no resource ever joins the transaction, unlike a JTA transaction, which
     * enlists it.
     */
    public boolean enlistResource(XAResource resource) throws SystemException {
      throw new SystemException("Resources are not enlisted.");
    }

    public boolean delistResource(XAResource resource, int flag) throws SystemException {
      throw new SystemException("Resources are not enlisted.");
    }

    /**
     * Throws here, whereas a JTA transaction keeps the synchronization and calls it around
     * completion.
     */
    public void registerSynchronization(Synchronization sync) throws SystemException {
      throw new SystemException("Synchronizations are not kept.");
    }
  }
}
