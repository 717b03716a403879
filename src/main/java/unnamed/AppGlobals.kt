package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/** Process-wide services; the Application sets them up at start. */
object AppGlobals {
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
}
