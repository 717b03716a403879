package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The analytics instance as compiled-form code reads it: the same as FeatureFlags.analytics, set with it. */
public final class xx2 {
    public static FirebaseAnalytics F;

    private xx2() {
    }
}
