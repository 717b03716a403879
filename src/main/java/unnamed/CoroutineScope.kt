package unnamed

/**
 * A coroutine scope as KeyNavigationHandler and PlayUrlContinuation name it
 * (kotlinx's CoroutineScope); every [TaskScope] is one.
 */
interface CoroutineScope : LaunchScope
