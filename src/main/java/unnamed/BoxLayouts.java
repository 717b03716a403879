package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;

/** Compose's Box and its measure policy, as compiled-form code calls them. */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    /** An empty Box. */
    public static void box(Modifier modifier, ComposerAdapter composer, int changed) {
        BoxKt.Box(modifier, composer.real, changed);
    }

    /** The measure policy of a Box with the content aligned by alignment. */
    public static LayoutPolicy measurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
