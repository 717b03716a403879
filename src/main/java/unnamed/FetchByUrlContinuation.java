package unnamed;

/**
 * Continuation for fetchByUrl. resume stores the result and then calls fetchByUrl again with this
 * continuation.
 */
public final class FetchByUrlContinuation extends BaseTransform {
    public final PodcastIndexClient owner;
    public Object result;
    public int state;

    public FetchByUrlContinuation(PodcastIndexClient owner, BaseTransform baseTransform) {
        super(baseTransform);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed before re-entering the call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchByUrl(null, this);
    }
}
