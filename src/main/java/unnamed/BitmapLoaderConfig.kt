package unnamed

import android.content.Context

/** How the session's artwork loader decodes: the largest side it keeps, and whether bitmaps are made shareable. */
class BitmapLoaderConfig(val context: Context) {
    var maxOutputDimension = Int.MAX_VALUE
    var makeShared = false
}
