package unnamed;

/**
 * Continuation state for a suspended call into the owner.
 */
public final class ResumeContinuation2 extends BaseTransform {
    public Collector flow;
    public Object result;
    public int label;
    public final StateSource owner;

    public ResumeContinuation2(StateSource owner, BaseTransform completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, 0, this);
    }
}
