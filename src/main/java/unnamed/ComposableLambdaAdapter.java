package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * A composable lambda of compiled-form content: the runtime calls it as any composable lambda
 * (composer, changed). Made from a block, or around a composable lambda of the runtime (ga5.P).
 */
public final class ComposableLambdaAdapter implements Function2 {
    private final TwoArgLambda block;
    private final Function2 delegate;

    public ComposableLambdaAdapter(int key, TwoArgLambda block, boolean tracked) {
        this.block = block;
        this.delegate = null;
    }

    public ComposableLambdaAdapter(Function2 delegate) {
        this.block = null;
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (delegate != null) {
            return delegate.invoke(composer, changed);
        }
        return block.n(ComposerAdapter.wrap((Composer) composer), changed);
    }
}
