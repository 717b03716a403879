package unnamed

import androidx.room.RoomDatabase

/**
 * Builds one DAO of podcast_db on first use: 0 subscriptions, 1 sponsors, 2 subscription settings.
 */
class AppDatabaseDaoInitializer(private val database: RoomDatabase, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> SubscriptionStore(database)
        1 -> SponsorStore(database)
        else -> SubscriptionSettingsStore(database)
    }
}
