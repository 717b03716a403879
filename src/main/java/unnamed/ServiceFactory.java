/*
 * A producer whose kind selects what is built for MainActivity: an updater, a context store, a
 * launched activity coroutine, the HostSource with its databases and device id, a holder around
 * it, country-code and locale sources, or a remote config manager. Kinds 0 to 7 each have their
 * own case, and any other value builds a RemoteConfigManager. Several cases read the activity's
 * lazy values or config getters, so producing one object can force others: kind 3 reads
 * lazyUpdateRepo, kind 4 reads lazyAppContainer, and kind 5 only returns lazyStore's value. Kind 2
 * has a side effect and returns unit rather than an object.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.client.podlp.activity.MainActivity;
import com.client.podlp.data.db.AppDatabase;
import com.client.podlp.data.db.EpisodeIndexDao;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.data.db.PodcastDatabase;
import com.client.podlp.data.db.SponsorDao;
import com.client.podlp.data.db.SubscriptionDao;
import com.client.podlp.data.db.SubscriptionSettingsDao;

import java.util.Objects;
import java.util.UUID;

public final class ServiceFactory<T> implements Producer<T> {
    public final int kind;
    public final MainActivity activity;

    public ServiceFactory(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object produce() {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                int initMarker = MainActivity.initMarker;
                return new ApkUpdater(mainActivity, mainActivity.getConfigManager());
            }
            case 1: {
                int initMarker = MainActivity.initMarker;
                Context applicationContext = mainActivity.getApplicationContext();
                // requireNonNull fails fast with NullPointerException if the application context
                // is missing, before the store is built.
                Objects.requireNonNull(applicationContext);
                return new AppContextStore(applicationContext);
            }
            case 2: {
                int initMarker = MainActivity.initMarker;
                // Each produce for this kind launches another ActivityCoroutine in the activity's
                // lifecycle scope; the value returned is only unit.
                CoroutineBuilders.launch$default(ComposeLambdas.lifecycleScope(mainActivity), null, null, new ActivityCoroutine(mainActivity, null, 0), 3);
                return UnitValue.INSTANCE;
            }
            case 3: {
                int initMarker = MainActivity.initMarker;
                AppDatabaseCompanion appDatabaseCompanion = AppDatabase.Companion;
                Context applicationContext2 = mainActivity.getApplicationContext();
                // Both databases come from their companions' getInstance with the application
                // context, and the five DAOs below are split between them.
                AppDatabase appDatabase = appDatabaseCompanion.getInstance(applicationContext2);
                PodcastDatabaseCompanion podcastDatabaseCompanion = PodcastDatabase.Companion;
                Context applicationContext3 = mainActivity.getApplicationContext();
                PodcastDatabase podcastDatabase = podcastDatabaseCompanion.getInstance(applicationContext3);
                SubscriptionDao subscriptionDao = appDatabase.subscriptionDao();
                SponsorDao sponsorDao = appDatabase.sponsorDao();
                EpisodeUserDataDao episodeUserDataDao = podcastDatabase.episodeUserDataDao();
                EpisodeIndexDao episodeIndexDao = podcastDatabase.episodeIndexDao();
                SubscriptionSettingsDao subscriptionSettingsDao = appDatabase.subscriptionSettingsDao();
                // Reading lazyUpdateRepo forces that lazy value if it has not been created yet,
                // and casts it to CountryCodeProvider.
                CountryCodeProvider countryCodeProvider = (CountryCodeProvider) mainActivity.lazyUpdateRepo.getValue();
                ContextLocaleSource updateState = mainActivity.getUpdateState();
                RemoteConfigManager configManager = mainActivity.getConfigManager();
                Context applicationContext4 = mainActivity.getApplicationContext();
                ContextHelper contextHelper = new ContextHelper(Objects.requireNonNull(applicationContext4));
                Context applicationContext5 = mainActivity.getApplicationContext();
                // Cached device id: ANDROID_ID first, then a stored UUID, else a new UUID that gets stored
                String deviceId = ResultChecker.deviceId;
                // The id is cached in a static field on ResultChecker, so after the first success
                // in the process the lookups below are skipped.
                if (deviceId == null) {
                    deviceId = Settings.Secure.getString(applicationContext5.getContentResolver(), "android_id");
                    // A null or blank ANDROID_ID falls through to the id stored in preferences.
                    if (deviceId != null && !Strings.isBlank(deviceId)) {
                        ResultChecker.deviceId = deviceId;
                    } else {
                        // Mode 0 opens the preferences file as private to the app.
                        SharedPreferences sharedPreferences = applicationContext5.getSharedPreferences("device_uuid_prefs",
                                0);
                        deviceId = sharedPreferences.getString("uuid", null);
                        if (deviceId != null && !Strings.isBlank(deviceId)) {
                            ResultChecker.deviceId = deviceId;
                        } else {
                            deviceId = UUID.randomUUID().toString();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("uuid", deviceId);
                            // apply writes to disk in the background; the id is cached in memory
                            // straight away, so later calls do not depend on the write finishing.
                            editor.apply();
                            ResultChecker.deviceId = deviceId;
                        }
                    }
                }
                return new HostSource(subscriptionDao, sponsorDao, episodeUserDataDao, episodeIndexDao, subscriptionSettingsDao, countryCodeProvider, updateState, configManager, contextHelper, deviceId);
            }
            case 4: {
                int initMarker = MainActivity.initMarker;
                // Reads lazyAppContainer, forcing it if needed, and wraps the resulting HostSource
                // in a new holder on each call.
                return new HostSourceHolder((HostSource) mainActivity.lazyAppContainer.getValue());
            }
            case 5:
                // Builds nothing new: it returns lazyStore's shared value cast to
                // HostSourceHolder.
                return (HostSourceHolder) mainActivity.lazyStore.getValue();
            case 6: {
                int initMarker = MainActivity.initMarker;
                Context applicationContext6 = mainActivity.getApplicationContext();
                Objects.requireNonNull(applicationContext6);
                return new CountryCodeProvider(applicationContext6);
            }
            case 7: {
                int initMarker = MainActivity.initMarker;
                Context applicationContext7 = mainActivity.getApplicationContext();
                Objects.requireNonNull(applicationContext7);
                return new ContextLocaleSource(applicationContext7);
            }
            default: {
                int initMarker = MainActivity.initMarker;
                Context applicationContext8 = mainActivity.getApplicationContext();
                Objects.requireNonNull(applicationContext8);
                return new RemoteConfigManager(applicationContext8);
            }
        }
    }
}
