package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The continuation of PodcastIndexClient.fetchByGuid: resumed, it keeps the result, marks the label
 * as resumed (its sign bit) and enters fetchByGuid again with itself.
 */
public final class GuidLookupContinuation extends ContinuationBase {
    public final PodcastIndexClient owner;
    public Object result;
    public int label;
    public String guid;

    public GuidLookupContinuation(PodcastIndexClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchByGuid(null, this);
    }
}
