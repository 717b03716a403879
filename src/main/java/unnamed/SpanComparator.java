package unnamed;

import android.text.Spanned;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/**
 * Orders by a key, by kind: 0 compares the keys the given function picks, smaller first, nulls
 * first; 3 orders spans of the given text by where they start.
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
        if (kind == 3) {
            Spanned text = (Spanned) key;
            return Integer.compare(text.getSpanStart(a), text.getSpanStart(b));
        }
        Function1 selector = (Function1) key;
        return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
