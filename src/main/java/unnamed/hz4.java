package unnamed;

/**
 * A modifier element whose node a factory makes: one Compose Modifier.Element.
 */
public final class hz4 implements ChainModifier, androidx.compose.ui.Modifier.Element {
    public final s25 a;

    public hz4(s25 factory) {
        this.a = factory;
    }

    @Override
    public ChainModifier b(ChainModifier other) {
        return new ModifierOf(then(other));
    }
}
