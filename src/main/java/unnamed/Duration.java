package unnamed;

/**
 * A kotlin.time Duration held by its raw value, or (by kind) a fixed lookup table; kind 6 maps a bar slot (0 left, 1 center, 2 right) to the vendor
 * MenuBar's 1-based key index (1 left, 2 right, 3 center), the numbering setSoftkeyListener uses.
 */
public final class Duration {
    public final int kind;

    /** A kotlin.time Duration's raw value, for a Duration made from one (kind -1). */
    public final long rawValue;

    public static final DurationCompanion COMPANION = new DurationCompanion();

    public Duration(int kind) {
        this.kind = kind;
        this.rawValue = 0L;
    }

    public Duration(long rawValue) {
        this.kind = -1;
        this.rawValue = rawValue;
    }

    public int compareTo(Duration other) {
        return DurationValues.compare(rawValue, other.rawValue);
    }

    public static long negate(long rawValue) {
        return DurationValues.negate(rawValue);
    }

    public static long plus(long first, long second) {
        return DurationValues.plus(first, second);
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
