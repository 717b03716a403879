package unnamed

/** Creates a task that hands [id], [value] and [timestamp] on to [repository]. */
internal fun fetch(repository: q91, id: String, value: String, timestamp: Long): suspend () -> Unit = {
    repository.M(id, error = null, status = value, timestamp = timestamp)
}
