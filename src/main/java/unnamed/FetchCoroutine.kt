package unnamed

/** Creates a task that hands [id], [value] and [timestamp] on to [repository]. */
internal fun fetch(repository: StatusRepository, id: String, value: String, timestamp: Long): suspend () -> Unit = {
    repository.M(id, error = null, status = value, timestamp = timestamp)
}
