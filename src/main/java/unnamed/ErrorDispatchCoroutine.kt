package unnamed

private suspend fun dispatchError(observers: List<*>, cause: Throwable, collector: gy1?): Throwable {
    // Observers and the caller receive the same normalized throwable.
    val normalized: Throwable = unwrapCancellation(cause)
    ExceptionEmitter.emit(observers, normalized, collector)
    return normalized
}
