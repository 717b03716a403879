package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** Column's measure policy for Java layout code that passes an [Arrangement] value. */
public final class ColumnKt {
    public static ColumnMeasurePolicy columnMeasurePolicy(ComposeObject arrangement, Alignment.Horizontal alignment, ComposerAdapter composer, int changed) {
        return new ColumnMeasurePolicy(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                (Arrangement.Vertical) ((ArrangementValue) arrangement).value, alignment, composer.real, changed));
    }

    private ColumnKt() {
    }
}
