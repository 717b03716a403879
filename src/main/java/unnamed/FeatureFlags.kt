package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Process-wide switches read across the app.
 */
object FeatureFlags {
    /** Set once at start-up; null leaves every analytics call out. */
    @JvmField
    var analytics: FirebaseAnalytics? = null

    /** While set, artwork is not fetched from the network. */
    @JvmField
    var disableRemoteLoads: Boolean = false

    /** While set, artwork is asked for smaller and at a lower quality. */
    @JvmField
    var lowDataMode: Boolean = false

    /** The shape a divider is drawn in. */
    @JvmField
    val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** Sets a user property on the analytics, when analytics is set. */
    @JvmStatic
    fun setUserProperty(name: String, value: String) {
        analytics?.setUserProperty(name, value)
    }
}
