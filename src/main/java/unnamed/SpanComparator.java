package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Orders by a key, by kind: 0 compares the keys the given function picks, smaller first, nulls
 * first.
 */
public final class SpanComparator implements Comparator {
    private final int kind;
    private final Object key;

    public SpanComparator(int kind, Object key) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public int compare(Object a, Object b) {
        Function1 selector = (Function1) key;
        return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
