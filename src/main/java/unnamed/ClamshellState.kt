package unnamed

/**
 * Whether the flip phone's cover is closed, as ClamshellBroadcastReceiver last heard from the
 * vendor's cover broadcasts; open until one says otherwise.
 */
object ClamshellState {
    @Volatile
    @JvmStatic
    var coverClosed: Boolean = false
}
