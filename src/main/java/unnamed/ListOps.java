/*
 * Static list helpers: concat copies the first collection into a new ArrayList and then appends
 * the second; join builds delimited text; first returns a list's head.
 */
package unnamed;

/** List functions as the files call them. */
public final class ListOps {
    private ListOps() {
    }

    public static java.util.List concat(java.util.Collection first, Iterable second) {
        java.util.ArrayList result = new java.util.ArrayList(first);
        for (Object item : second) {
            result.add(item);
        }
        return result;
    }

    /** joinToString with its default-argument mask. */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Object transform, int mask) {
        // A null prefix or postfix counts as empty.
        StringBuilder text = new StringBuilder(prefix != null ? prefix : "");
        int count = 0;
        for (Object item : items) {
            // The separator goes before every item but the first: [a, b] with ", " gives "a, b".
            if (count++ > 0) {
                text.append(separator);
            }
            text.append(item);
        }
        return text.append(postfix != null ? postfix : "").toString();
    }

    public static Object first(java.util.List items) {
        // An empty list throws NoSuchElementException instead of returning null.
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return items.get(0);
    }
}
