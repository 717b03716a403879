package j$.util;

/**
 * Stand-in for a type of the desugared Java library runtime that D8 adds to an APK under the j$ package (not served by any registry as such): it holds the java.util value under the j$ name. Here: the j$ members a desugared collection implements.
 */
public interface Collection {
    j$.util.stream.Stream parallelStream_2();

    Spliterator spliterator_2();

    j$.util.stream.Stream stream_2();
}
