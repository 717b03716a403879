package unnamed;

/** A network watcher (compiled-form library internal): t whether its callback is registered. */
public abstract class d34 {
    public boolean t;
}
