/*
 * Gives Room's builder, open delegate, auto-migration spec, migration and invalidation tracker
 * second names, so code written against either name uses the same library type without conversion.
 */
package unnamed

// Names the database files use for Room's own types.

typealias DatabaseBuilder<T> = androidx.room.RoomDatabase.Builder<T>

typealias DatabaseOpenDelegate = androidx.room.RoomOpenDelegate

typealias RoomOpenDelegate = androidx.room.RoomOpenDelegate

typealias MigrationSpec = androidx.room.migration.AutoMigrationSpec

typealias AutoMigrationSpec = androidx.room.migration.AutoMigrationSpec

typealias SchemaMigration = androidx.room.migration.Migration

typealias Migration = androidx.room.migration.Migration

typealias TableInvalidationTracker = androidx.room.InvalidationTracker

typealias InvalidationTracker = androidx.room.InvalidationTracker
