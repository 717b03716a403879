/*
 * Saved state of one suspended TransformRunner call. Its fields hold values kept across the
 * suspension, and invokeSuspend stores the resumed result and re-enters the runner with this
 * object.
 */
package unnamed;
import kotlin.jvm.internal.FunctionBase;

public final class TransformContinuation extends BaseTransform {
    public float value;
    public int mask;
    public FunctionBase transform;
    public Callback callback;
    public Object result;
    public final TransformRunner runner;

    public TransformContinuation(TransformRunner runner, BaseTransform completion) {
        super(completion);
        this.runner = runner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit to mark that the call is being resumed.
        this.mask |= 0x80000000;
        return this.runner.run(null, null, this);
    }
}
