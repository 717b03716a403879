package j$.util;

import java.util.Spliterators;
import java.util.function.IntFunction;
import java.util.stream.StreamSupport;

/**
 * Stand-in for a type of the desugared Java library runtime that D8 adds to an APK under the j$ package (not served by any registry as such): it holds the java.util value under the j$ name. Here: Collection's default methods, for a collection that overrides them.
 */
public final class Collection$_CC {
    private Collection$_CC() {
    }

    public static Object[] $default$toArray(java.util.Collection collection, IntFunction generator) {
        return collection.toArray((Object[]) generator.apply(0));
    }

    public static Spliterator $default$spliterator(java.util.Collection collection) {
        return Spliterator.wrap(Spliterators.spliterator(collection, 0));
    }

    public static j$.util.stream.Stream $default$stream(java.util.Collection collection) {
        return j$.util.stream.Stream.wrap(StreamSupport.stream(Spliterators.spliterator(collection, 0), false));
    }

    public static j$.util.stream.Stream $default$parallelStream(java.util.Collection collection) {
        return j$.util.stream.Stream.wrap(StreamSupport.stream(Spliterators.spliterator(collection, 0), true));
    }
}
