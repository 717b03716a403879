package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The continuation of PodcastIndexClient.loadImage: resumed, it keeps the result, marks the label
 * as resumed (its sign bit) and enters loadImage again with itself.
 */
public final class LoadImageContinuation extends ContinuationBase {
    public final PodcastIndexClient owner;
    public Object result;
    public int label;
    public String name;
    public String url;
    public int id;

    public LoadImageContinuation(PodcastIndexClient owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.loadImage(null, null, 0, this);
    }
}
