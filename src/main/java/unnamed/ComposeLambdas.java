package unnamed;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ComposeLambdas {
    /**
     * The owner's lifecycle scope, cancelled when the owner is destroyed.
     */
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
