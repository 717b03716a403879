/*
 * Concrete AppDatabase over the tables subscriptions, sponsors and subscription_settings. Each DAO
 * accessor reads one of three LazyValue holders, told apart by the index 0, 1 or 2 passed with
 * this database to AppDatabaseDaoInitializer. Clearing and invalidation tracking act on those same
 * three tables. No auto-migrations or type converters are declared.
 */
package com.client.podlp.data.db

import unnamed.AppDatabaseDaoInitializer
import unnamed.AppDatabaseOpenDelegate
import unnamed.DatabaseOpenDelegate
import unnamed.LazyValue
import unnamed.MigrationSpec
import unnamed.SchemaMigration
import unnamed.TableInvalidationTracker
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
  @JvmField
  val subscriptionDaoLazy = LazyValue(
    AppDatabaseDaoInitializer(
      this,
      0
    )
  )

  @JvmField
  val sponsorDaoLazy = LazyValue(
    AppDatabaseDaoInitializer(
      this,
      1
    )
  )

  @JvmField
  val subscriptionSettingsDaoLazy = LazyValue(
    AppDatabaseDaoInitializer(
      this,
      2
    )
  )

  /**
   * Empties all three tables in a single call.
   */
  override fun clearAllTables() {
    super.performClear(
      false,
      "subscriptions",
      "sponsors",
      "subscription_settings"
    )
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out MigrationSpec>, MigrationSpec>): List<SchemaMigration> {
    return ArrayList()
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out MigrationSpec>> {
    return LinkedHashSet()
  }

  /**
   * Each DAO is listed with no required type converters.
   */
  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val resultMap =
      LinkedHashMap<KClass<*>, List<KClass<*>>>()
    resultMap[SubscriptionDao::class] = emptyList()
    resultMap[SponsorDao::class] = emptyList()
    resultMap[SubscriptionSettingsDao::class] = emptyList()
    return resultMap
  }

  override fun createOpenDelegate(): DatabaseOpenDelegate {
    return AppDatabaseOpenDelegate(this)
  }

  /**
   * Invalidation covers the three tables, with empty shadow-table and view maps.
   */
  override fun createInvalidationTracker(): TableInvalidationTracker {
    val shadowTablesMap =
      LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    return TableInvalidationTracker(
      this,
      shadowTablesMap,
      viewTables,
      "subscriptions",
      "sponsors",
      "subscription_settings"
    )
  }

  /**
   * Each accessor casts its own holder's value, so each DAO type comes from its own initializer
   * index.
   */
  override fun subscriptionDao(): SubscriptionDao {
    return subscriptionDaoLazy.value as SubscriptionDao
  }

  override fun sponsorDao(): SponsorDao {
    return sponsorDaoLazy.value as SponsorDao
  }

  override fun subscriptionSettingsDao(): SubscriptionSettingsDao {
    return subscriptionSettingsDaoLazy.value as SubscriptionSettingsDao
  }
}
