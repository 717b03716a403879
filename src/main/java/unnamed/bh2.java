package unnamed;

/**
 * A keyed list: its size, an item, an item's index.
 */
public interface bh2 {
    int a();

    Object c(int index);

    int e(Object item);
}
