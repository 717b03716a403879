/*
 * An ArrayList whose no-argument listIterator returns a FocusItemIterator around the standard
 * iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * A list of focusable items.
 */
public class FocusItemList extends ArrayList {
    @Override
    public ListIterator listIterator() {
        return new FocusItemIterator(super.listIterator());
    }
}
