package unnamed;

/**
 * A modifier made by a factory: one Compose Modifier.Element.
 */
public final class yi2 implements ChainModifier, androidx.compose.ui.Modifier.Element {
    public yi2(z9 factory, gj2 density, a35 config) {
    }

    @Override
    public ChainModifier b(ChainModifier other) {
        return new ModifierOf(then(other));
    }
}
