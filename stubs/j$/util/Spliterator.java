package j$.util;

/**
 * Stand-in for a type of the desugared Java library runtime that D8 adds to an APK under the j$ package (not served by any registry as such): it holds the java.util value under the j$ name.
 */
public interface Spliterator {
    java.util.Spliterator unwrap();

    static Spliterator wrap(java.util.Spliterator spliterator) {
        return () -> spliterator;
    }
}
