package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * A list of focusable items.
 */
public class cr4 extends ArrayList {
    @Override
    public ListIterator listIterator() {
        return new iu1(super.listIterator());
    }
}
