/*
 * Returns an owner's lifecycle coroutine scope, typed as Object, so the caller has to cast it.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** An activity's coroutine scope. */
public final class ActivityScopes {
    private ActivityScopes() {
    }

    public static Object scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
