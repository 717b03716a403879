package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only view of a random-access list.
 */
public final class em2 extends gm2 implements RandomAccess {
    public em2(List list) {
        super(list);
    }
}
