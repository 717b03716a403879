package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The image loader PodcastCoroutine kind 24 builds: it fetches and decodes through Media3's bitmap loader (ArtworkLoader). */
class ImageClient(private val context: Context) {
    suspend fun execute(request: ImageRequest): ImageResult = withContext(Dispatchers.IO) {
        val bitmap = ArtworkLoader.load(context, request.data.toString())
        if (bitmap == null) ImageResult() else LoadedImageResult(BitmapDrawable(context.resources, bitmap))
    }
}

/** Builds the image loader. */
class ComponentBuilder(private val context: Context) {
    fun build(): ImageClient = ImageClient(context.applicationContext)
}

/** An image request: its data (a URL) and whether a hardware bitmap may be used. */
class ImageRequest(@JvmField val data: Any?, @JvmField val allowHardware: Boolean)

/** Builds an image request. */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var allowHardware: Boolean = true

    fun build(): ImageRequest = ImageRequest(data, allowHardware)
}

/** An image load's result; a failed load is the plain one. */
open class ImageResult

/** A loaded image. */
class LoadedImageResult(@JvmField val drawable: Drawable) : ImageResult()

/** Draws a drawable into a bitmap of its size. */
object DrawableUtils {
    fun toBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
