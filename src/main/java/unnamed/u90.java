/*
 * Builds a column measure policy through ColumnPolicies and wraps it. The arguments must be
 * Arrangement.Vertical and Alignment.Horizontal, or the casts throw.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/**
 * Column's measure policy.
 */
public final class u90 {
    public static WrappedColumnPolicy a(Object arrangement, Object alignment, ComposerAdapter composer, int changed) {
        return new WrappedColumnPolicy(ColumnPolicies.columnMeasurePolicy((Arrangement.Vertical) arrangement, (Alignment.Horizontal) alignment, composer, changed));
    }
}
