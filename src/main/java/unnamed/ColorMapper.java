package unnamed;

/**
 * Maps text to a colour.
 */
public final class ColorMapper implements Mapper {
    public ColorMapper(long color, int variant) {
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException();
    }
}
