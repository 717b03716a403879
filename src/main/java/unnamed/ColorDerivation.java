/*
 * A Mapper made from a variant number, a packed colour as a long and a text.
 */
package unnamed;

/**
 * Derives coloured text.
 */
public final class ColorDerivation implements Mapper {
    public ColorDerivation(int variant, long color, String text) {
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException();
    }
}
