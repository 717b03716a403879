package unnamed;

/** A store of entries, changed under its lock (DispatchTask case 23). */
public class Store {
    public final Object lock = new Object();
    public ResultChannel entries;
}
