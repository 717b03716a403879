package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

/**
 * A group's restart scope, under the name PodcastUtilsKt gives it.
 */
public final class RecomposeScopeAdapter extends ScopeUpdate {
    /** The block the runtime runs to recompose the group. */
    public TwoArgLambda d;

    public RecomposeScopeAdapter(ScopeUpdateScope scope) {
        super(scope);
    }

    @Override
    protected TwoArgLambda current() {
        return d != null ? d : block;
    }
}
