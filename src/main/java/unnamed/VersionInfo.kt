package unnamed

import androidx.media3.common.MediaLibraryInfo

/** The Media3 library's version and its registered modules. */
typealias VersionInfo = MediaLibraryInfo
