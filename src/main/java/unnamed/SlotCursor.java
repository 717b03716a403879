package unnamed;

/** Reads a slot table's groups and slots. */
public abstract class SlotCursor {
    public int[] groups;
    public int groupsSize;
    public int slotsSize;
    public abstract boolean isNode(int group);
    public abstract Object node(int group);
    public abstract Object slot(int group, int offset);
    public abstract void close();
}
