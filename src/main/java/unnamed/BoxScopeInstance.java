package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Box's scope (its object is published for inline code only, so it is called from Java). */
public final class BoxScopeInstance {
    public static Modifier align(Modifier modifier, Alignment alignment) {
        return androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    private BoxScopeInstance() {
    }
}
