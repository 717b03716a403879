package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument factory that Kotlin code can pass wherever a {@code () -> T} is expected (lazy
 * properties, ViewModelLazy producers). Implementations build their product in produce(); invoke
 * hands it on, typed as the caller expects.
 */
public interface Producer<T> extends Function0<T> {

    Object produce();

    @SuppressWarnings("unchecked")
    @Override
    default T invoke() {
        return (T) produce();
    }
}
