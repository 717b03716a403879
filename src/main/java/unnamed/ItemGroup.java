package unnamed;

import java.util.List;

/**
 * Holds a list of GroupItem entries. The list is stored by reference, not copied.
 */
public final class ItemGroup {
    public final List items;

    public ItemGroup(List items) {
        this.items = items;
    }

    // Requires every entry to be a non-null GroupItem; no entry is reported as a match.
    public final boolean hasMatch() {
        List items = this.items;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ((GroupItem) items.get(i)).getClass();
        }
        return false;
    }
}
