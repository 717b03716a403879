package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.media3.datasource.DataSourceBitmapLoader

/**
 * Fetches and decodes a remote artwork image, blocking the calling thread. Null when the image
 * cannot be loaded.
 */
object ArtworkLoader {
    fun load(context: Context, url: String): Bitmap? {
        val loader = DataSourceBitmapLoader.Builder(context).build()
        return try {
            loader.loadBitmap(Uri.parse(url)).get()
        } catch (e: Exception) {
            null
        }
    }
}
