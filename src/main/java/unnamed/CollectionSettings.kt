package unnamed

/**
 * The data-collection switch for crash reports, set with the analytics one. Crashlytics is not in
 * the build (CrashReporter.crashlytics stays null), so nothing reads it yet.
 */
object CollectionSettings {
    @Volatile
    @JvmStatic
    var collectionEnabled: Boolean = true
        private set

    @JvmStatic
    fun setCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }
}
