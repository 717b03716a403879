/*
 * Exposes the standard ContinuationInterceptor key, cast to a ContextElement key, so looking it up
 * in a context returns that context's interceptor element.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/** The key of a coroutine context's dispatcher. */
public final class InterceptorKey {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final CoroutineContext.Key<ContextElement> INSTANCE = (CoroutineContext.Key) ContinuationInterceptor.Key;

    private InterceptorKey() {
    }
}
