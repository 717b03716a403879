/*
 * Lets Java build Compose constraints through the Kotlin factory function.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

/** Compose's Constraints as a packed long. */
public final class ConstraintsFactory {
    /**
     * Both width bounds come before both height bounds, each given as min then max.
     */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
