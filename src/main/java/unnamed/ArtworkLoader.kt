package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.datasource.okhttp.OkHttpDataSource

/**
 * Fetches and decodes a remote artwork image through the app's HTTP client, blocking the calling
 * thread. Null when the image cannot be loaded.
 */
object ArtworkLoader {
    fun load(context: Context, url: String): Bitmap? {
        HttpClientProvider.holder.initialize()
        // Through the app's own HTTP client, as the playback service fetches (OkHttpDataSource.Factory over it).
        val loader = DataSourceBitmapLoader.Builder(context)
            .setDataSourceFactory(HttpCall(context, OkHttpDataSource.Factory(HttpClientProvider.client)))
            .build()
        return try {
            loader.loadBitmap(Uri.parse(url)).get()
        } catch (e: Exception) {
            null
        }
    }
}
