package unnamed

/**
 * Registers a new [l63] for the current job with [mutatorMutex], then runs [block] on [receiver]
 * while holding the mutex of [mutatorMutex]. The registration is cleared again once [block] ends.
 */
internal suspend fun <T, R> xk0.runExclusive(
    priority: i63,
    mutatorMutex: o63,
    block: suspend T.() -> R,
    receiver: T
): R {
    val job = k().g0(q80.I)!! as t92
    val mutator = l63(priority, job)
    o63.a(mutatorMutex, mutator)
    val mutex = mutatorMutex.b
    mutex.a()
    try {
        try {
            return receiver.block()
        } finally {
            // Runs before the outer finally. compareAndSet clears the registration only if another
            // mutator has not replaced it.
            mutatorMutex.a.compareAndSet(mutator, null)
        }
    } finally {
        mutex.c(null)
    }
}
