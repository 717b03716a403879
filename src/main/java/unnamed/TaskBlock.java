package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block SubscribeCoroutine case 1 launches with the job it replaces; its body is not in the
 * tree, so it ends at once.
 */
public final class TaskBlock implements Function2 {
    public final Object previous;
    public final Object holder;
    public final int kind;

    public TaskBlock(Object previous, Object holder, Continuation completion, int kind) {
        this.previous = previous;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return UnitValue.INSTANCE;
    }
}
