package com.client.podlp.data.db

import android.content.Context
import unnamed.AppDatabaseMigration
import unnamed.AppDatabaseCompanion
import unnamed.BaseRoomDatabase
import unnamed.DatabaseBuilder

abstract class AppDatabase : BaseRoomDatabase() {
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun sponsorDao(): SponsorDao
    abstract fun subscriptionSettingsDao(): SubscriptionSettingsDao

    companion object : AppDatabaseCompanion() {
        override fun getInstance(context: Context): AppDatabase = getDatabase(context)

        /**
         * Schema upgrade from version 2 to 3, registered in getDatabase.
         */
        @JvmField
        val MIGRATION_2_3 = AppDatabaseMigration(2, 3)

        /**
         * Volatile, so an instance stored under the lock is seen by threads reading without it.
         */
        @JvmField
        @Volatile
        var INSTANCE: AppDatabase? = null

        /**
         * Returns the cached instance, and otherwise builds one under the companion lock from the
         * application context, unless a thread that held the lock first has built it.
         */
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                val instance = DatabaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "podcast_db"
                )
                    .addMigrations(MIGRATION_2_3)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
