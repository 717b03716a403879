package unnamed

import android.net.Uri

/** The address a download fetches from, through the same resolver as playback (PlaybackUrlResolver). */
object UriRewriter {
    @JvmStatic
    fun rewrite(uri: Uri): String? = PlaybackUrlResolver.resolve(uri.toString())
}
