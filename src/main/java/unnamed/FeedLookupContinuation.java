package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The continuation of PodcastIndexClient.fetchByFeedId: resumed, it keeps the result, marks the label
 * as resumed (its sign bit) and enters fetchByFeedId again with itself.
 */
public final class FeedLookupContinuation extends ContinuationBase {
    public final PodcastIndexClient owner;
    public Object result;
    public int label;

    public FeedLookupContinuation(PodcastIndexClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchByFeedId(null, this);
    }
}
