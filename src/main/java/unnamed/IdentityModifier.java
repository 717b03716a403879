/*
 * Acts as the neutral element of modifier chaining: both b and then return the other modifier
 * unchanged, the folds return their initial value without calling the operation, and predicates
 * see no elements, so any is false and all is true.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The empty modifier (Compose's Modifier companion).
 */
public final class IdentityModifier implements ChainModifier {
    /**
     * One shared instance, since the class holds no state.
     */
    public static final IdentityModifier t = new IdentityModifier();

    @Override
    public ChainModifier b(ChainModifier other) {
        return other;
    }

    @Override
    public Modifier then(Modifier other) {
        return other;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Modifier.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Modifier.Element, ? super R, ? extends R> operation) {
        return initial;
    }

    @Override
    public boolean any(Function1<? super Modifier.Element, Boolean> predicate) {
        return false;
    }

    @Override
    public boolean all(Function1<? super Modifier.Element, Boolean> predicate) {
        return true;
    }
}
