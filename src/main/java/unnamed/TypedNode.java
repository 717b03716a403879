package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

/**
 * The base of the suspend lambdas in compiled form: a real Kotlin continuation of the coroutine
 * runtime, so kotlinx launch, async and withContext run them as any Kotlin suspend block
 * (create, then invokeSuspend on each resumption). It extends ContinuationImpl rather than
 * SuspendLambda because the files implement the raw Function2, which Java cannot combine with
 * SuspendLambda's Function&lt;Object&gt;. The files write create with the completion first; the
 * runtime calls create(value, completion), which hands on to it.
 */
public abstract class TypedNode extends ContinuationImpl implements SuspendFunction {
    private final int arity;

    protected TypedNode(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    /** The parameter count of invoke, the continuation included. */
    public int getArity() {
        return arity;
    }

    /** A fresh instance of the same block, run for value and resuming completion. */
    public abstract Continuation create(Continuation<?> completion, Object value);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create(completion, value);
    }
}
