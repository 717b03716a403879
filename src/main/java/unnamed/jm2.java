package unnamed;

import java.util.List;

/**
 * A mapped view of a list without random access.
 */
public final class jm2 extends im2 {
    public jm2(po1 mapper, List source) {
        super(mapper, source);
    }
}
