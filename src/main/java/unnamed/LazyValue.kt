package unnamed

/**
 * A value built by initializer on first read and kept afterwards (thread-safe, like lazy {}).
 */
open class LazyValue<T>(initializer: () -> T) : kotlin.Lazy<T> by lazy(initializer)
