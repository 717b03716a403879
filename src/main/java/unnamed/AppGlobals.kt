package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

/** Process-wide services; the Application sets them up at start. */
object AppGlobals {
    /** The same instance as FeatureFlags.analytics, under the name MainActivity reads. */
    var firebaseAnalytics: FirebaseAnalytics?
        get() = FeatureFlags.analytics
        set(value) {
            FeatureFlags.analytics = value
            AnalyticsHolder.F = value
        }
}
