package unnamed;

import androidx.compose.ui.Modifier;

/**
 * A modifier as compiled-form UI code holds it under this name: a real Compose Modifier (see
 * {@link ModifierOf}).
 */
public interface TextSpanParams extends Modifier {
}
