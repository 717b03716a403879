package unnamed

/**
 * A coroutine scope as KeyNavigationHandler, CounterReader and PlayUrlContinuation name it
 * (kotlinx's CoroutineScope); every [TaskScope] is one.
 */
interface CoroutineScope : LaunchScope
