package unnamed;

/** An HTTP/2 peer's settings: ten ids, each set or not (setMask), with its value. */
public final class PeerSettings {
    public int setMask;
    public final int[] values = new int[10];

    public PeerSettings set(int id, int value) {
        if (id >= 0 && id < values.length) {
            setMask |= 1 << id;
            values[id] = value;
        }
        return this;
    }

    /** The initial window size (id 7), 65535 while unset. */
    public int windowSize() {
        return (setMask & 1 << 7) != 0 ? values[7] : 65535;
    }
}
