package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The analytics instance as compiled-form code reads it: the same as FeatureFlags.analytics, set with it. */
public final class AnalyticsHolder {
    public static FirebaseAnalytics F;

    private AnalyticsHolder() {
    }
}
