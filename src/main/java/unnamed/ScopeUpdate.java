package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

/**
 * A group's restart scope.
 */
public class ScopeUpdate {
    /** The block the runtime runs to recompose the group; read when the runtime restarts it. */
    public to1 block;

    public ScopeUpdate(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            to1 current = current();
            if (current != null) {
                current.n(de0.wrap(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }

    protected to1 current() {
        return block;
    }
}
