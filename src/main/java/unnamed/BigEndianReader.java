/*
 * Reads integers from data at a forward-moving cursor. The limit c starts at data.length, and a()
 * reports how many bytes are left before it.
 */
package unnamed;

/**
 * A byte array read big-endian from a position up to a limit.
 */
public final class BigEndianReader {
    private final byte[] data;
    private int position;
    /** The limit. */
    public int c;

    public BigEndianReader(byte[] data) {
        this.data = data;
        this.c = data.length;
    }

    public void N(int position) {
        this.position = position;
    }

    public int a() {
        return c - position;
    }

    public int m() {
        // Each byte is masked with 255 so that sign extension cannot spill into the higher bits,
        // so bytes 00 00 01 02 give 258.
        int value = ((data[position] & 255) << 24) | ((data[position + 1] & 255) << 16) | ((data[position + 2] & 255) << 8) | (data[position + 3] & 255);
        position += 4;
        return value;
    }

    public long u() {
        // The mask keeps each int's bits unsigned before the shift, and the first m() call
        // supplies the high half.
        long high = m() & 4294967295L;
        return (high << 32) | (m() & 4294967295L);
    }

    public int E() {
        int value = m();
        // A set top bit is rejected, so the result always lies in 0 to 2^31-1.
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    public void k(byte[] target, int offset, int length) {
        System.arraycopy(data, position, target, offset, length);
        position += length;
    }
}
