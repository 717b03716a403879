package unnamed;

import android.os.OutcomeReceiver;
import androidx.core.os.OutcomeReceiverKt;
import kotlin.coroutines.Continuation;

/** An outcome receiver that resumes the continuation with the result or the error (AndroidX's asOutcomeReceiver). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class mj0 implements OutcomeReceiver {
    private final OutcomeReceiver receiver;

    public mj0(Continuation continuation) {
        receiver = OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }

    @Override
    public void onResult(Object result) {
        receiver.onResult(result);
    }

    @Override
    public void onError(Throwable error) {
        receiver.onError(error);
    }
}
