package unnamed;

/** The index of the chosen entry. */
public final class SelectedIndex {
    public final int index;

    public SelectedIndex(int index) {
        this.index = index;
    }
}
