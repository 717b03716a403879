package unnamed;

/** The blocking call itself. */
public interface BlockingSource {
    Object get();

    static Object read(BlockingSource source) {
        return source.get();
    }
}
