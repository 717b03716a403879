package unnamed

import android.widget.Toast
import com.client.podlp.R
import com.client.podlp.activity.MainActivity

/**
 * The UriHandler MainActivityContent provides: opens links through the one it found, and tells
 * the user when the phone has nothing that can open them.
 */
class LinkUriHandler(private val current: UriHandlerAdapter, private val activity: MainActivity) : UriHandlerAdapter {
    override fun openUri(uri: String) {
        try {
            current.openUri(uri)
        } catch (e: IllegalArgumentException) {
            Toast.makeText(activity, R.string.not_supported, Toast.LENGTH_SHORT).show()
        }
    }
}
