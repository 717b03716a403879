package unnamed;

/**
 * A fixed lookup table; kind 6 maps a bar slot (0 left, 1 center, 2 right) to the vendor
 * MenuBar's 1-based key index (1 left, 2 right, 3 center), the numbering setSoftkeyListener uses.
 */
public final class Duration {
    public final int kind;

    public Duration(int kind) {
        this.kind = kind;
    }

    public static int lookup(Duration table, int slot) {
        if (table.kind != 6) {
            throw new IllegalStateException("Duration kind " + table.kind);
        }
        switch (slot) {
            case 0:
                return 1;
            case 1:
                return 3;
            case 2:
                return 2;
            default:
                return slot;
        }
    }
}
