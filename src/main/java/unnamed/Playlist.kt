package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A list of entries that screens read as state. */
class Playlist {
    @JvmField
    val entries = MutableStateFlow<List<Any?>>(emptyList())
}
