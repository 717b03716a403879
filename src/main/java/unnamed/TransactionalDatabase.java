package unnamed;

/** A database that runs work in a transaction. */
public abstract class TransactionalDatabase {
    public abstract void runInTransaction(Runnable work);
}
