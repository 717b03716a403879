package unnamed;

/**
 * suspend continuation wrapper
 */
public final class SuspendContinuation4 extends BaseTransform {
    public Object result;
    public int label;
    public final ChannelSource owner;

    public SuspendContinuation4(ChannelSource owner, Resumable continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.await(null, this);
    }
}
