package unnamed

/** A task posted to a handler; kind 7 releases the player's analytics. */
class ExecutorTask(val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        if (kind == 7) (target as ExoPlayerImpl.AnalyticsRelay).release()
    }
}
