package unnamed

/** An episode row's click (PlayerLambda label 1, kind 4); the podcast page draws its rows through EpisodeRowContent, so this list is not reached. */
class ec(private val state: d63, private val kind: Int) : fo1 {
    override fun c(value: Any?): Any? = throw UnsupportedOperationException("ec kind $kind")
}
