package j$.lang;

import java.util.function.Consumer;

/**
 * Stand-in for a type of the desugared Java library runtime that D8 adds to an APK under the j$ package (not served by any registry as such): it holds the java.util value under the j$ name. Here: Iterable's default forEach, for an iterable that overrides it.
 */
public final class Iterable$_CC {
    private Iterable$_CC() {
    }

    public static void $default$forEach(Iterable iterable, Consumer action) {
        for (Object item : iterable) {
            action.accept(item);
        }
    }
}
