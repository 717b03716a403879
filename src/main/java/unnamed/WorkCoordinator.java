package unnamed;

/** Work bookkeeping over a database. */
public class WorkCoordinator {
    public TransactionalDatabase database;
    public Object configuration;
    public Object schedulers;
}
