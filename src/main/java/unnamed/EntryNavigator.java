package unnamed;

/** Pops back stack entries. */
public abstract class EntryNavigator {
    public abstract void popEntry(Entry entry, boolean saveState);
}
