/*
 * Concrete database class that supplies two DAOs and the table bookkeeping its base class asks
 * for. Each DAO is built lazily on first request and then reused for the life of this instance.
 * Clearing and change tracking both cover the same two tables, EpisodeUserData and episode_index,
 * and there are no type converters, auto-migrations, shadow tables or views to register.
 */
package com.client.podlp.data.db

import kotlin.reflect.KClass
import unnamed.AutoMigrationSpec
import unnamed.InvalidationTracker
import unnamed.Migration
import unnamed.PodcastOpenDelegate
import unnamed.RoomOpenDelegate

public class PodcastDatabase_Impl : PodcastDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to episodeUserDataDao still
   * get one shared instance.
   */
  private val episodeUserDataDaoLazy: Lazy<EpisodeUserDataDao> = lazy { EpisodeUserDataDao_Impl(this) }

  private val episodeIndexDaoLazy: Lazy<EpisodeIndexDao> = lazy { EpisodeIndexDao_Impl(this) }

  /**
   * Opening and schema handling are handed to PodcastOpenDelegate, which receives this database.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate = PodcastOpenDelegate(this)

  public override fun clearAllTables() {
    // Names the same two tables that createInvalidationTracker watches.
    performClear(false, "EpisodeUserData", "episode_index")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Both DAOs map to empty lists, so neither needs a type converter class.
    _typeConvertersMap.put(EpisodeUserDataDao::class, emptyList())
    _typeConvertersMap.put(EpisodeIndexDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With empty shadow-table and view maps, only these two tables are watched for changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "EpisodeUserData", "episode_index")
  }

  public override fun episodeUserDataDao(): EpisodeUserDataDao = episodeUserDataDaoLazy.value

  public override fun episodeIndexDao(): EpisodeIndexDao = episodeIndexDaoLazy.value
}
