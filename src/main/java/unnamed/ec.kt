package unnamed

/** An episode row's click (PlayerLambda label 1, kind 4); the podcast page draws its rows through EpisodeRowContent, so this list is not reached. */
class ec(private val state: SettableState, private val kind: Int) : UnaryFunction {
    override fun c(value: Any?): Any? = throw UnsupportedOperationException("ec kind $kind")
}
