package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/** A cancellable continuation (the coroutine library's own CancellableContinuationImpl): v makes it cancellable, u gives its result or the suspension marker. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CancellableContinuationAdapter extends CancellableContinuationImpl {
    public CancellableContinuationAdapter(int resumeMode, Continuation delegate) {
        super(delegate, resumeMode);
    }

    public void v() {
        initCancellability();
    }

    public Object u() {
        return getResult();
    }
}
