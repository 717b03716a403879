package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;

/** Row's measure policy (published for inline code only, so it is called from Java). */
public final class RowKt {
    public static RowMeasurePolicy rowMeasurePolicy(ComposeObject arrangement, Alignment.Vertical alignment, ComposerAdapter composer, int changed) {
        return new RowMeasurePolicy(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(
                (Arrangement.Horizontal) ((ArrangementValue) arrangement).value, alignment, composer.real, changed));
    }

    private RowKt() {
    }
}
