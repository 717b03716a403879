package unnamed;

import com.client.podlp.activity.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine body run for MainActivity, chosen by variant. Only variant 0 is started in the
 * tree (ServiceFactory kind 2); what it did is not in the tree, so it completes at once.
 */
public final class ActivityCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MainActivity activity;
    public final Continuation completion;
    public final int variant;

    public ActivityCoroutine(MainActivity activity, Continuation completion, int variant) {
        this.activity = activity;
        this.completion = completion;
        this.variant = variant;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
