/*
 * Static helpers for a list of SlotAnchor objects sorted by location, where negative locations
 * count back from a size, and for an int array packed as groups of five ints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SortedListUtil {
    /**
     * Turns a miss into its insertion point; a search result of -3 becomes index 2.
     */
    public static final int indexOfOrInsertion(ArrayList list, int target, int size) {
        int index = binarySearch(list, target, size);
        if (index >= 0) {
            return index;
        }
        return -(index + 1);
    }

    public static final int getEntryCount(int group, int[] entries) {
        int base = group * 5;
        // Group g starts at g*5. The count is the set bits of entries[base+1] shifted right by 28,
        // plus entries[base+4]; for example 0x30000000 gives 3, which has 2 bits, plus 5 makes 7.
        return Integer.bitCount(entries[base + 1] >> 28) + entries[base + 4];
    }

    public static final void setEntryValue(int[] entries, int group, int value) {
        int slot = (group * 5) + 1;
        // Keeps the top six bits of the slot (mask 0xFC000000) and ORs value into it; value is not
        // masked, so it must fit the low 26 bits.
        entries[slot] = value | (entries[slot] & (-67108864));
    }

    // Returns the index of the match, or -(insertion point + 1); negative locations count from size
    public static final int binarySearch(ArrayList list, int target, int size) {
        int high = list.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int location = ((SlotAnchor) list.get(mid)).location;
            // A negative location is relative to size: -2 with size 10 compares as 8.
            if (location < 0) {
                location += size;
            }
            int comparison = CollectionUtils.compare(location, target);
            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // For locations [2, 5, 9] and target 6, low ends at 2, so the result is -3.
        return -(low + 1);
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }
}
