package unnamed

import android.content.res.Resources
import com.google.common.base.Supplier
import com.google.common.base.Suppliers

/**
 * F: the largest artwork side, in pixels, a media session hands on: the platform's
 * config_mediaMetadataBitmapMaxSize, or the screen width where the platform defines none.
 */
object SessionBitmapSize {
    @JvmField
    val F: Supplier<Int> = Suppliers.memoize {
        val resources = Resources.getSystem()
        try {
            resources.getDimensionPixelSize(resources.getIdentifier("config_mediaMetadataBitmapMaxSize", "dimen", "android"))
        } catch (e: Resources.NotFoundException) {
            resources.displayMetrics.widthPixels
        }
    }
}
