package unnamed

/** A mutable slot a block shares with its caller. */
class ValueRef {
    @JvmField
    var value: Any? = null
}
