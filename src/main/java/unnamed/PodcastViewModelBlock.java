package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A coroutine block of the podcast view model's coroutines (variant 19 on a podcast, 20 on a result row). Its bodies are not in the tree: run, it fails and says so.
 */
public final class PodcastViewModelBlock implements Function2 {
    public final Object owner;
    public final Object value;
    public final int variant;

    public PodcastViewModelBlock(PodcastPageActions viewModel, Object value, Object completion, int variant) {
        this.owner = viewModel;
        this.value = value;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("PodcastViewModelBlock variant " + variant + ": body not in the tree");
    }
}
