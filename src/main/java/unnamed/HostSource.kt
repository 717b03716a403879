package unnamed

import com.client.podlp.data.db.EpisodeIndexDao
import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.data.db.SponsorDao
import com.client.podlp.data.db.SubscriptionDao
import com.client.podlp.data.db.SubscriptionSettingsDao

/**
 * The app's repository: the databases' DAOs, the settings and remote config, and the device id
 * sent to the directory services.
 */
class HostSource(
    val subscriptionDao: SubscriptionDao,
    val sponsorDao: SponsorDao,
    private val episodeUserDataDao: EpisodeUserDataDao,
    private val episodeIndexDao: EpisodeIndexDao,
    private val subscriptionSettingsDao: SubscriptionSettingsDao,
    private val countryCodeProvider: CountryCodeProvider,
    private val settings: ContextLocaleSource,
    private val remoteConfig: RemoteConfigManager,
    private val contextHelper: ContextHelper,
    private val deviceId: String,
)
