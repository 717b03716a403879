package unnamed;

/**
 * A modifier made by a factory: one Compose Modifier.Element.
 */
public final class yi2 implements z13, androidx.compose.ui.Modifier.Element {
    public yi2(z9 factory, gj2 density, a35 config) {
    }

    @Override
    public z13 b(z13 other) {
        return new ModifierOf(then(other));
    }
}
