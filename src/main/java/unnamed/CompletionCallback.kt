package unnamed

/** Called once an interaction has been sent. */
fun interface CompletionCallback {
    fun onComplete()
}
