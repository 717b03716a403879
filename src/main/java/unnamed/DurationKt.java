package unnamed;

import kotlin.time.DurationUnit;

/** kotlin.time durations as Java code holds them: the Duration's raw long. */
public final class DurationKt {
    public static long toDuration(long value, DurationUnit unit) {
        return kotlin.time.DurationKt.toDuration(value, unit);
    }

    public static long intToDuration(int value, DurationUnit unit) {
        return kotlin.time.DurationKt.toDuration(value, unit);
    }

    private DurationKt() {
    }
}
