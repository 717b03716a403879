package unnamed;

/** The focused item of a list. */
public interface Selection {
    int getIndex();
}
