package unnamed

import java.io.File

/** The settings screen's state as the clear-cache task reads it: the app's cache storage. */
class ImportContext(@JvmField val storage: CacheStorage)

/** A folder of cached files. */
class CacheStorage(@JvmField val directory: File)
