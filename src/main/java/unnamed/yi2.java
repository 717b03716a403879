package unnamed;

/**
 * A modifier made by a factory.
 */
public final class yi2 implements z13 {
    public yi2(z9 factory, gj2 density, a35 config) {
    }

    @Override
    public z13 b(z13 other) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <R> R foldIn(R initial, kotlin.jvm.functions.Function2<? super R, ? super androidx.compose.ui.Modifier.Element, ? extends R> operation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public <R> R foldOut(R initial, kotlin.jvm.functions.Function2<? super androidx.compose.ui.Modifier.Element, ? super R, ? extends R> operation) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean any(kotlin.jvm.functions.Function1<? super androidx.compose.ui.Modifier.Element, Boolean> predicate) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean all(kotlin.jvm.functions.Function1<? super androidx.compose.ui.Modifier.Element, Boolean> predicate) {
        throw new UnsupportedOperationException();
    }
}
