/*
 * Catching future that, when the input future fails with the given exception type, produces its
 * value by applying a FallbackFunction to the failure.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CatchingFuture extends CatchingFutureBase {
    public CatchingFuture(ListenableFuture future, Class<?> exceptionType, Object fallback) {
        super(future, exceptionType, fallback);
    }

    /**
     * The fallback given to the constructor is cast here, so it must be a FallbackFunction or a
     * ClassCastException follows.
     */
    @Override
    public final Object doFallback(Object fallback, Throwable cause) {
        return ((FallbackFunction) fallback).apply(cause);
    }

    @Override
    public final void doSet(Object result) {
        this.setResult(result);
    }
}
