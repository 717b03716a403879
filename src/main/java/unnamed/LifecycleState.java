package unnamed;

import androidx.lifecycle.Lifecycle;

/** Lifecycle states as the files name them. */
public final class LifecycleState {
    public static final Lifecycle.State INITIALIZED = Lifecycle.State.INITIALIZED;

    private LifecycleState() {
    }
}
