package unnamed;

import kotlin.ResultKt;

/**
 * A resumption's result in the raw form compiled-form bodies take it: the value, or the failure
 * object that throwOnFailure throws from.
 */
public final class ResultBoxes {
    private ResultBoxes() {
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
