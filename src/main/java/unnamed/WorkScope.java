package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope a WorkManager task runs in. */
public interface WorkScope extends CoroutineScope {
}
