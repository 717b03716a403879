package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A modifier as compiled-form code holds it: a real Compose Modifier ({@link ModifierOf} wraps one).
 */
public interface z13 extends Modifier {
    /** then. */
    z13 b(z13 other);
}
