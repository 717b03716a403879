package unnamed;

import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/** Deferred values as the files make them. */
public final class Deferreds {
    private Deferreds() {
    }

    public static Deferred completable() {
        return CompletableDeferredKt.CompletableDeferred(null);
    }
}
