package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/**
 * Room's database base class. The open delegates live outside the database classes, so the
 * tracker set-up that Room expects on every open is reached through initInvalidationTracker.
 */
abstract class BaseRoomDatabase : RoomDatabase() {
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
