/*
 * Builds one of two UI bodies, chosen by which constructor set label, and the two share the same
 * fields, each holding a different type per body. Label 0 keys a PlayerOpenEffect on sharedState,
 * keyState and the activity, sends ga5.c to the callback, and passes the activity's navigation,
 * visibility, content and player model to rr2.e with a computed visibility flag. Label 1 draws one
 * list row: it takes the episode at the given index, substitutes the podcast image when the
 * episode has none, marks whether it is the playing one, and hands it to zr.d. Both bodies keep
 * objects across calls through the composer's Q/m0 pair, where EmptySlot.a from Q means nothing
 * has been stored yet.
 */
package unnamed

import com.client.podlp.activity.MainActivity
import com.client.podlp.data.db.EpisodeUserDataDao
import com.client.podlp.models.Podcast
import com.client.podlp.models.PodcastEpisode

class PlayerLambda : wo1 {
    /**
     * Any value other than 0 runs the second body in k, so only 0 and 1 are ever set.
     */
    @JvmField val label: Int
    @JvmField val sharedState: SettableState
    /**
     * The casts in k must follow the constructor that set label; reading a field under the other
     * label's type throws ClassCastException.
     */
    @JvmField val stateOrPodcast: Any
    @JvmField val activityOrNav: Any
    @JvmField val callbackOrGuid: Any?
    @JvmField val hostState: AppNavController
    @JvmField val optionsOrDao: Any
    @JvmField val flagOrEpisodes: Any

    /**
     * Sets label 0; keyState goes to stateOrPodcast, activity to activityOrNav, callback to
     * callbackOrGuid, options to optionsOrDao and flagState to flagOrEpisodes.
     */
    constructor(
        sharedState: SettableState,
        keyState: ReadableState,
        activity: MainActivity,
        callback: UnaryFunction,
        hostState: AppNavController,
        options: ScaffoldOptions,
        flagState: SettableState
    ) {
        label = 0
        this.sharedState = sharedState
        this.stateOrPodcast = keyState
        this.activityOrNav = activity
        this.callbackOrGuid = callback
        this.hostState = hostState
        this.optionsOrDao = options
        this.flagOrEpisodes = flagState
    }

    /**
     * Sets label 1; episodes go to flagOrEpisodes, podcast to stateOrPodcast, navController to
     * activityOrNav, the guid to callbackOrGuid and the DAO to optionsOrDao.
     */
    constructor(
        filteredEpisodes: List<PodcastEpisode>,
        podcast: Podcast,
        navController: PodcastPageActions,
        hostState: AppNavController,
        playingEpisodeGuid: String?,
        episodeUserDataDao: EpisodeUserDataDao,
        sharedState: SettableState
    ) {
        label = 1
        this.flagOrEpisodes = filteredEpisodes
        this.stateOrPodcast = podcast
        this.activityOrNav = navController
        this.hostState = hostState
        this.callbackOrGuid = playingEpisodeGuid
        this.optionsOrDao = episodeUserDataDao
        this.sharedState = sharedState
    }

    /**
     * Label 0 ignores entryOrIndex and changedArg; label 1 reads the row index and a bitmask from
     * them, and both bodies return UnitResult.a.
     */
    override fun k(scope: Any?, entryOrIndex: Any?, composerArg: Any?, changedArg: Any?): Any {
        val unit = UnitResult.a
        val empty = EmptySlot.a
        when (label) {
            0 -> {
                val keyState = stateOrPodcast as ReadableState
                val activity = activityOrNav as MainActivity
                val callback = callbackOrGuid as UnaryFunction
                val options = optionsOrDao as ScaffoldOptions
                val flagState = flagOrEpisodes as SettableState
                val composer = composerArg as ComposerAdapter

                val key = keyState.value as ja3
                // Boolean or does not short-circuit, so all three checks run even after one
                // reports a change.
                val keysChanged = composer.f(sharedState) or composer.f(keyState) or composer.h(activity)
                var effect = composer.Q()
                // A new PlayerOpenEffect is built when sharedState, keyState or activity reports a change, or
                // when Q returns the empty marker EmptySlot.a. Otherwise the stored one is reused.
                if (keysChanged || effect === empty) {
                    effect = PlayerOpenEffect(activity, sharedState, keyState, null)
                    composer.m0(effect)
                }
                hf6.k(composer, effect as TwoArgLambda, key)
                callback.c(ga5.c)
                val navController = activity.navController
                val visibilityState = activity.visibilityState
                val contentState = activity.contentState
                val playerViewModel = activity.playerViewModel
                // For example, with options.d false and flagState false, the result is true only
                // when visibilityState.e() is false; either flag set to true forces false.
                val isVisible = !options.d && !(flagState.value as Boolean) && !activity.visibilityState.e()
                val activityChanged = composer.h(activity)
                var onAction = composer.Q()
                // Keyed on the activity only, so a new mp2 replaces the cached one when the
                // activity changes.
                if (activityChanged || onAction === empty) {
                    onAction = mp2(activity, 2)
                    composer.m0(onAction)
                }
                rr2.e(navController, visibilityState, hostState, contentState, playerViewModel, null, isVisible, onAction as NoArgLambda, composer, 0)
                return unit
            }

            else -> {
                val episodes = flagOrEpisodes as List<*>
                val podcast = stateOrPodcast as Podcast
                val navController = activityOrNav as PodcastPageActions
                val playingEpisodeGuid = callbackOrGuid as String?
                val episodeUserDataDao = optionsOrDao as EpisodeUserDataDao
                val index = entryOrIndex as Int
                val composer = composerArg as ComposerAdapter
                var changed = changedArg as Int
                // When neither bit of 0x30 is set, one is filled in from composer.d(index): 32 if
                // it returns true, else 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.d(index)) 32 else 16)
                }
                // For example, changed 0x90 masks to 144 and passes false; 0xA0 masks to 0x80 and
                // passes true. The row is drawn only when T returns true; otherwise W is called.
                if (composer.T(changed and 1, (changed and 0x91) != 144)) {
                    // An index outside the list throws here.
                    val episode = episodes[index] as PodcastEpisode
                    val imageUrl = episode.imageUrl
                    // Null, empty or whitespace-only URLs all count as missing.
                    val hasImage = !imageUrl.isNullOrBlank()
                    var displayedEpisode = episode
                    if (!hasImage) {
                        // copy only swaps imageUrl, so the guid compared below matches the
                        // original episode.
                        displayedEpisode = episode.copy(imageUrl = podcast.imageUrl)
                    }
                    // A null playingEpisodeGuid matches only an episode whose guid is also null.
                    val isCurrent = playingEpisodeGuid == episode.guid
                    var onClick = composer.Q()
                    // Unlike label 0 there is no change check, so the first ec built for this slot
                    // is reused on every later call.
                    if (onClick === empty) {
                        onClick = ec(sharedState, 4)
                        composer.m0(onClick)
                    }
                    zr.d(
                        displayedEpisode,
                        navController,
                        hostState,
                        isCurrent,
                        episodeUserDataDao,
                        onClick as UnaryFunction,
                        composer,
                        196608,
                    )
                } else {
                    composer.W()
                }
                return unit
            }
        }
    }
}
