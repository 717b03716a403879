/*
 * Holds a navigation history list together with the position of its current entry, and its
 * constructor rejects any index that does not fit the list. Equality and hashing use both fields,
 * and lists are compared with CollectionUtils.areEqual.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {
    public final List mergedHistory;
    public final int currentIndex;

    /**
     * The no-argument form gives the valid empty state: index -1 over EmptyItems.INSTANCE.
     */
    public NavigationEventHistory() {
        this(-1, EmptyItems.INSTANCE);
    }

    public NavigationEventHistory(int currentIndex, List mergedHistory) {
        this.mergedHistory = mergedHistory;
        this.currentIndex = currentIndex;
        // An empty history must have index -1, otherwise the index must be in bounds
        if (!mergedHistory.isEmpty() || currentIndex != -1) {
            // For a three-item list, indices 0 to 2 return early, while 3 or -1 fall through to
            // the error; an empty list with an index other than -1 also ends up there.
            if (!mergedHistory.isEmpty()) {
                int size = mergedHistory.size();
                if (currentIndex >= 0 && currentIndex < size) {
                    return;
                }
            }
            String str = TextJoiner.join(currentIndex, "Invalid 'NavigationEventHistory' state:  'currentIndex' must be within the bounds of 'mergedHistory' (or -1 if empty). Received: currentIndex = '", "', bounds = '");
            // The reported bounds are 0 to size - 1, so an empty list shows 0 to -1.
            ClassifierProvider.fail(str, new IndexRange(0, mergedHistory.size() - 1, 1), "'.");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (NavigationEventHistory.class != other.getClass()) {
            return false;
        }
        NavigationEventHistory history = (NavigationEventHistory) other;
        if (this.currentIndex != history.currentIndex) {
            return false;
        }
        if (!CollectionUtils.areEqual(this.mergedHistory, history.mergedHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i2 = 31;
        // The hash is 31 * currentIndex + mergedHistory.hashCode(); for example, index 2 with a
        // list hash of 10 gives 72.
        int result = this.currentIndex * i2;
        int i = result + this.mergedHistory.hashCode();
        return i;
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.mergedHistory + ")";
    }
}
