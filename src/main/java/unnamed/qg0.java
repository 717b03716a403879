package unnamed;

/**
 * a maps every value to itself; mode is only forwarded.
 */
public final class qg0 extends sg0 {

    @Override
    public final long a(long value) {
        return value;
    }

    public qg0(o90 source, o90 destination, int mode) {
        super(source, destination, mode);
    }
}
