/*
 * Exposes Kotlin's empty coroutine context as a plain Object constant.
 */
package unnamed;

/** The default coroutine context. */
public final class DefaultContext {
    public static final Object INSTANCE = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private DefaultContext() {
    }
}
