package unnamed;

/** A composer with its slot table. */
public abstract class ComposerCore {
    public SlotStore slotTable;
    public abstract java.util.List callStack();
}
