package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A modifier as compiled-form code holds it: a real Compose Modifier ({@link ModifierOf} wraps one).
 */
public interface ChainModifier extends Modifier {
    /** then. */
    ChainModifier b(ChainModifier other);
}
