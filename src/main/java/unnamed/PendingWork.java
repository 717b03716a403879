package unnamed;

/** Work waiting to be completed. */
public abstract class PendingWork {
    public abstract void complete();
}
