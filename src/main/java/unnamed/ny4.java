package unnamed;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * TypedNode under the short member names: r is create, u is invokeSuspend, n is invoke (to1).
 */
public abstract class ny4 extends TypedNode implements jj0, Function2 {
    protected ny4(int arity, jj0 completion) {
        super(arity, completion);
    }

    public abstract jj0 r(jj0 completion, Object value);

    public abstract Object u(Object result);

    public abstract Object n(Object first, Object second);

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return r(jj0.of(completion), value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return u(result);
    }

    /**
     * Kotlin does not take the invokeSuspend above as implementing the runtime's
     * invokeSuspend(Result); this overload lets Kotlin subclasses compile. The runtime never calls
     * it: it resumes through invokeSuspend(Object).
     */
    public final Object invokeSuspend(Result result) {
        return invokeSuspend((Object) result);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return n(first, second);
    }
}
