package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;

/**
 * The composer under the name PodcastUtilsKt gives it: the real Composer's members under their compiled-form names.
 */
public class ComposerImplAdapter extends ComposerAdapter {
    /** Whether a node is being inserted, as read after f0. */
    public boolean S;
    /** The compound key hash of the group last started. */
    public long T;

    public ComposerImplAdapter(Composer real) {
        super(real);
    }

    @Override
    public void d0(int key) {
        super.d0(key);
        T = real.getCompositeKeyHashCode();
    }

    @Override
    public RecomposeScopeAdapter t() {
        ScopeUpdateScope scope = real.endRestartGroup();
        return scope != null ? new RecomposeScopeAdapter(scope) : null;
    }

    public void b0(int key) {
        real.startReplaceGroup(key);
        T = real.getCompositeKeyHashCode();
    }

    /** Ends a node (true) or a replace group (false). */
    public void p(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
    }

    public boolean g(boolean value) {
        return real.changed(value);
    }

    public boolean d(int value) {
        return real.changed(value);
    }

    public void Y() {
        real.startDefaults();
    }

    public boolean C() {
        return real.getDefaultsInvalid();
    }

    public void q() {
        real.endDefaults();
    }

    public NodeLocalMap l() {
        return new NodeLocalMap(real.getCurrentCompositionLocalMap());
    }

    public void f0() {
        real.startReusableNode();
        S = real.getInserting();
    }

    public void k(Object factory) {
        real.createNode((Function0) factory);
    }

    public void p0() {
        real.useNode();
    }
}
