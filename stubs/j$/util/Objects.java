package j$.util;

/**
 * Stand-in for a type of the desugared Java library runtime that D8 adds to an APK under the j$ package (not served by any registry as such): it holds the java.util value under the j$ name. Here: java.util.Objects' toString, equals and requireNonNull.
 */
public final class Objects {
    private Objects() {
    }

    public static String toString(Object value) {
        return java.util.Objects.toString(value);
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }
}
