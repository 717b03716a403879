package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ResultChecker {
    /** Throws the failure a continuation was resumed with (Kotlin's Result.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The two contexts joined; elements of the second replace those of the first with the same key. */
    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /**
     * The device id ServiceFactory works out once per process: ANDROID_ID, else a stored UUID.
     */
    public static String deviceId;

    /** The subscribe screen's state while the subscribe flow runs (PodcastStateCoroutine's default branch). */
    public static final Object LOADING = SubscribingState.INSTANCE;

    /** Throws the failure a resumption carries; a value passes. */
    public static void checkResult(Object result) {
        ResultBoxes.throwOnFailure(result);
    }
}
