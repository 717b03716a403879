package unnamed

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Follows the redirects of a download link. */
object RedirectResolver {
    /**
     * The URL a HEAD request for uri ends at after redirects, or null when it was not redirected
     * or the request failed.
     */
    suspend fun resolve(uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            HttpClientProvider.holder.initialize()
            val request = Request.Builder().url(uri.toString()).head().build()
            HttpClientProvider.client.newCall(request).execute().use { response ->
                // A response that followed redirects keeps the one before it.
                if (response.priorResponse != null) response.request.url.toString() else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
