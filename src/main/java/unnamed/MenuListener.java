package unnamed;

/**
 * Receives presses of a bar's soft keys, by slot (0 left, 1 center, 2 right).
 */
public interface MenuListener {
    void onSoftkey(int slot);
}
