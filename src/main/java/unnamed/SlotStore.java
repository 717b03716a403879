package unnamed;

/** A slot table. */
public abstract class SlotStore {
    public int groupCount;
    public abstract SlotCursor openReader();
}
