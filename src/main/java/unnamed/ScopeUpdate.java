package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

/**
 * A group's restart scope.
 */
public class ScopeUpdate {
    /** The block the runtime runs to recompose the group; read when the runtime restarts it. */
    public TwoArgLambda block;

    public ScopeUpdate(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            TwoArgLambda current = current();
            if (current != null) {
                current.n(ComposerAdapter.wrap(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    protected TwoArgLambda current() {
        return block;
    }
}
