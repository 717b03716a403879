package unnamed

/** A listener added to an event dispatcher; released once it is taken off. */
class ListenerRegistration(val listener: Any) {
    var released = false
}
