/*
 * Static pass-throughs to Kotlin's collection functions for Java callers, each under a short code
 * name; t0 is written out by hand instead of delegating.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Collection helpers of the Kotlin library.
 */
public final class CollectionsHelper {
    public static List A0(Collection items) {
        return CollectionsKt.toMutableList(items);
    }

    /**
     * last throws NoSuchElementException on an empty list, whereas s0 returns null instead.
     */
    public static Object r0(List items) {
        return CollectionsKt.last(items);
    }

    public static Object s0(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    /**
     * The count comes first and the list second; a negative count throws IllegalArgumentException,
     * and a count past the size gives an empty list.
     */
    public static List g0(int count, List items) {
        return CollectionsKt.drop(items, count);
    }

    public static List v0(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    /**
     * Throws NoSuchElementException on an empty list.
     */
    public static Object j0(List items) {
        return CollectionsKt.first(items);
    }

    /** sortedWith. */
    public static List C0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** sorted (natural order). */
    public static List B0(Iterable items) {
        // The cast is unchecked, so elements that are not Comparable fail while sorting.
        return CollectionsKt.sorted((Iterable<Comparable>) items);
    }

    /** toList. */
    public static List H0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** The largest item (the first of equals), or null for none: Kotlin's maxOrNull. */
    public static Object t0(Iterable items) {
        Comparable best = null;
        for (Object item : items) {
            // The strict < keeps the first of equal maxima; for [2, 7, 7, 1] best goes 2, then 7,
            // the second 7 does not replace it, and the result is 7.
            if (best == null || best.compareTo(item) < 0) {
                best = (Comparable) item;
            }
        }
        return best;
    }
}
