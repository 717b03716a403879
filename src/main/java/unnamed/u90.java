package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/**
 * Column's measure policy.
 */
public final class u90 {
    public static w90 a(Object arrangement, Object alignment, ComposerAdapter composer, int changed) {
        return new w90(ColumnPolicies.columnMeasurePolicy((Arrangement.Vertical) arrangement, (Alignment.Horizontal) alignment, composer, changed));
    }
}
