package unnamed

/** Hands out the repository when asked (PodcastCoroutine kind 26). */
fun interface RepositoryProvider {
    fun get(): Any?
}
