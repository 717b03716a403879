package unnamed

/** A when over a closed set of states met a value outside it. */
object UnreachableBranch {
    @JvmStatic
    fun fail() {
        throw NoWhenBranchMatchedException()
    }
}
