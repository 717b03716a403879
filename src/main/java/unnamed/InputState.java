package unnamed;

/**
 * The time typed on the player's digit keys: up to six digits read from the right as seconds,
 * minutes and hours ("130" is 1:30, "10000" is 1:00:00), and whether the typed time shows.
 */
public class InputState {
    public final MutableValue pinControlVisible = SnapshotTypesKt.mutableValueOf(Boolean.FALSE);
    public final MutableValue seekPinInput = SnapshotTypesKt.mutableValueOf("");

    public final boolean isPinActive() {
        return (Boolean) pinControlVisible.getValue();
    }

    public final String getPinText() {
        return (String) seekPinInput.getValue();
    }

    /** The typed time in ms. */
    public final long getPinPosition() {
        String text = getPinText();
        long seconds = 0;
        long unit = 1;
        for (int end = text.length(); end > 0; end -= 2) {
            int start = Math.max(0, end - 2);
            seconds += Long.parseLong(text.substring(start, end)) * unit;
            unit *= 60;
        }
        return seconds * 1000L;
    }
}
