package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope as compiled-form code holds it.
 */
public interface CoroutineScopeAdapter extends CoroutineScope {
}
