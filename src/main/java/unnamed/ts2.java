package unnamed;

/** A holder of pending bring-into-view requests (compiled-form library internal): u is their vector. */
public abstract class ts2 {
    public Object u;
}
