/*
 * Database exposing the episode user data and episode index DAOs as one shared instance, stored
 * under the name podcast_user_data_db.
 */
package com.client.podlp.data.db

import android.content.Context
import unnamed.PodcastDatabaseCompanion
import unnamed.BaseRoomDatabase
import unnamed.DatabaseBuilder

abstract class PodcastDatabase : BaseRoomDatabase() {
    abstract fun episodeUserDataDao(): EpisodeUserDataDao
    abstract fun episodeIndexDao(): EpisodeIndexDao

    companion object : PodcastDatabaseCompanion() {
        override fun getInstance(context: Context): PodcastDatabase = getDatabase(context)

        @JvmField
        @Volatile
        var INSTANCE: PodcastDatabase? = null

        /**
         * The volatile read skips the lock once the instance is built. The second check inside the
         * lock stops two racing threads from building two instances. Unlike AppDatabase, no
         * migrations are added here; fallbackToDestructiveMigration is set instead.
         */
        fun getDatabase(context: Context): PodcastDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?:
                DatabaseBuilder(
                    context.applicationContext,
                    PodcastDatabase::class.java,
                    "podcast_user_data_db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
