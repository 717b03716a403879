/*
 * Runs one of three coroutine bodies, chosen by classId. Body 0 marks an import as loading and
 * launches OpmlImportCoroutine. Body 2 does the same with a subscribe state and
 * SubscribeCoroutine. Body 1 works synchronously on one podcast: it filters its episodes by the
 * selected season, sorts them, and publishes the season list and the season picker's options. The
 * eight Object fields are shared slots, and each body casts them to its own types. n copies the
 * instance through r with the caller's continuation, then runs u once on the copy.
 */
package unnamed;

import android.net.Uri;

import com.client.podlp.activity.OpmlImportActivity;
import com.client.podlp.activity.SubscribeActivity;
import com.client.podlp.data.db.SubscriptionDao;
import com.client.podlp.models.Podcast;
import com.client.podlp.models.PodcastEpisode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class PodcastStateCoroutine extends SuspendLambdaBase implements TwoArgLambda {
    // Selects which of the merged coroutine bodies this instance runs
    public final int classId;
    /**
     * A CoroutineScopeAdapter that bodies 0 and 2 launch their work in; the Podcast in body 1.
     */
    public final Object scopeOrPodcast;
    /**
     * The state each body publishes: the import state in body 0, the subscribe state in body 2,
     * and the distinct season numbers in body 1.
     */
    public final SettableState stateFlow;
    /**
     * The RemoteConfigManager in bodies 0 and 2; in body 1, the selected season as an Integer
     * state, where null keeps every episode.
     */
    public final Object configOrSeasonFilter;
    /**
     * The ContextLocaleSource in bodies 0 and 2; in body 1, the sort-order string state.
     */
    public final Object localeOrSortOrder;
    /**
     * The OpmlImportActivity in body 0, the SubscribeContent in body 2, and the output state for
     * the sorted episodes in body 1.
     */
    public final Object contentOrEpisodes;
    /**
     * The Uri in body 0, the SubscribeActivity in body 2, and the label of the "all" option in
     * body 1.
     */
    public final Object sourceOrAllLabel;
    /**
     * The PodcastRepository in bodies 0 and 2; in body 1, the format string for seasons that have
     * no name.
     */
    public final Object repositoryOrSeasonFormat;
    /**
     * The SubscriptionDao in bodies 0 and 2; in body 1, the state that receives the season
     * options.
     */
    public final Object daoOrSeasonOptions;

    /**
     * Builds the subscribe body and always sets classId to 2. It exists because SubscribeActivity
     * is stored in a slot that the general constructor types as Comparable.
     */
    public PodcastStateCoroutine(CoroutineScopeAdapter scope, SettableState stateFlow, RemoteConfigManager remoteConfigManager,
            ContextLocaleSource contextLocaleSource, SubscribeContent subscribeContent, PodcastRepository repository,
            SubscriptionDao dao, SubscribeActivity subscribeActivity, ContinuationAdapter continuation) {
        super(2, continuation);
        this.classId = 2;
        this.scopeOrPodcast = scope;
        this.stateFlow = stateFlow;
        this.configOrSeasonFilter = remoteConfigManager;
        this.localeOrSortOrder = contextLocaleSource;
        this.contentOrEpisodes = subscribeContent;
        this.repositoryOrSeasonFormat = repository;
        this.daoOrSeasonOptions = dao;
        this.sourceOrAllLabel = subscribeActivity;
    }

    /**
     * The general constructor, used for bodies 0 and 1. Here sourceOrAllLabel holds a Uri or a
     * String, and both are Comparable.
     */
    public PodcastStateCoroutine(Object scopeOrPodcast, SettableState stateFlow, Object configOrSeasonFilter,
            Object localeOrSortOrder, Object contentOrEpisodes, Comparable sourceOrAllLabel,
            Object repositoryOrSeasonFormat, Object daoOrSeasonOptions, ContinuationAdapter continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.scopeOrPodcast = scopeOrPodcast;
        this.stateFlow = stateFlow;
        this.configOrSeasonFilter = configOrSeasonFilter;
        this.localeOrSortOrder = localeOrSortOrder;
        this.contentOrEpisodes = contentOrEpisodes;
        this.sourceOrAllLabel = sourceOrAllLabel;
        this.repositoryOrSeasonFormat = repositoryOrSeasonFormat;
        this.daoOrSeasonOptions = daoOrSeasonOptions;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        CoroutineScopeAdapter scope = (CoroutineScopeAdapter) obj;
        ContinuationAdapter continuation = (ContinuationAdapter) obj2;
        switch (this.classId) {
            case 0:
                ((PodcastStateCoroutine) r(continuation, scope)).u(UnitResult.a);
                return UnitResult.a;
            case 1:
                ((PodcastStateCoroutine) r(continuation, scope)).u(UnitResult.a);
                return UnitResult.a;
            default:
                ((PodcastStateCoroutine) r(continuation, scope)).u(UnitResult.a);
                return UnitResult.a;
        }
    }

    @Override
    public final ContinuationAdapter r(ContinuationAdapter continuation, Object obj) {
        switch (this.classId) {
            case 0:
                // These casts check that the slots hold body 0's types; a slot of the wrong type
                // throws ClassCastException here, before any state changes.
                return new PodcastStateCoroutine((CoroutineScopeAdapter) this.scopeOrPodcast, this.stateFlow,
                        (RemoteConfigManager) this.configOrSeasonFilter, (ContextLocaleSource) this.localeOrSortOrder,
                        (OpmlImportActivity) this.contentOrEpisodes, (Uri) this.sourceOrAllLabel,
                        (PodcastRepository) this.repositoryOrSeasonFormat, (SubscriptionDao) this.daoOrSeasonOptions,
                        continuation, 0);
            case 1:
                return new PodcastStateCoroutine((Podcast) this.scopeOrPodcast, this.stateFlow,
                        (SettableState) this.configOrSeasonFilter, (SettableState) this.localeOrSortOrder, (SettableState) this.contentOrEpisodes,
                        (String) this.sourceOrAllLabel, (String) this.repositoryOrSeasonFormat,
                        (SettableState) this.daoOrSeasonOptions, continuation, 1);
            default:
                return new PodcastStateCoroutine((CoroutineScopeAdapter) this.scopeOrPodcast, this.stateFlow,
                        (RemoteConfigManager) this.configOrSeasonFilter, (ContextLocaleSource) this.localeOrSortOrder,
                        (SubscribeContent) this.contentOrEpisodes, (PodcastRepository) this.repositoryOrSeasonFormat,
                        (SubscriptionDao) this.daoOrSeasonOptions, (SubscribeActivity) this.sourceOrAllLabel,
                        continuation);
        }
    }

    @Override
    public final Object u(Object obj) {
        switch (this.classId) {
            case 0:
                r74.J(obj);
                // LOADING is set before the launch, so observers see it before OpmlImportCoroutine
                // starts. That coroutine receives the same stateFlow.
                this.stateFlow.setValue(ImportState.LOADING);
                // Launches the import in the scope without waiting for it; u returns as soon as
                // the launch is made.
                tc2.O((CoroutineScopeAdapter) this.scopeOrPodcast, tt0.v, null, new OpmlImportCoroutine(
                        (RemoteConfigManager) this.configOrSeasonFilter,
                        (ContextLocaleSource) this.localeOrSortOrder,
                        (OpmlImportActivity) this.contentOrEpisodes,
                        (Uri) this.sourceOrAllLabel,
                        (PodcastRepository) this.repositoryOrSeasonFormat,
                        (SubscriptionDao) this.daoOrSeasonOptions,
                        this.stateFlow,
                        null), 2);
                return UnitResult.a;
            case 1: {
                r74.J(obj);
                // With no season selected, the podcast's full episode list is used as it is.
                // Otherwise only episodes whose season number matches the selection are kept.
                ReadableState seasonFilter = (SettableState) this.configOrSeasonFilter;
                Integer selectedSeason = (Integer) seasonFilter.getValue();
                Podcast podcast = (Podcast) this.scopeOrPodcast;
                List filteredEpisodes;
                if (selectedSeason != null) {
                    Iterable episodes = podcast.getEpisodes();
                    ArrayList arrayList = new ArrayList();
                    for (Object episode : episodes) {
                        // The selected season is read again from the state for each episode rather
                        // than taken from selectedSeason.
                        if (d82.n(((PodcastEpisode) episode).getSeasonNumber(), (Integer) seasonFilter.getValue())) {
                            arrayList.add(episode);
                        }
                    }
                    filteredEpisodes = arrayList;
                } else {
                    filteredEpisodes = podcast.getEpisodes();
                }
                String sortOrder = (String) ((SettableState) this.localeOrSortOrder).getValue();
                // Only "newest" and "oldest" pick an explicit order. Any other value falls back to
                // EpisodeOrder(15) for serial podcasts and EpisodeOrder(17) for the rest.
                List sortedEpisodes = d82.n(sortOrder, "newest") ? CollectionsHelper.C0(filteredEpisodes, new EpisodeOrder(16))
                        : d82.n(sortOrder, "oldest") ? CollectionsHelper.C0(filteredEpisodes, new EpisodeOrder(14))
                        : d82.n(podcast.getType(), "serial") ? CollectionsHelper.C0(filteredEpisodes, new EpisodeOrder(15))
                        : CollectionsHelper.C0(filteredEpisodes, new EpisodeOrder(17));
                ((SettableState) this.contentOrEpisodes).setValue(sortedEpisodes);
                // Seasons are gathered from all episodes, not from the filtered ones, so choosing
                // a season doesn't shrink the picker. Episodes without a season number are
                // skipped.
                Iterable allEpisodes = podcast.getEpisodes();
                ArrayList seasonNumbers = new ArrayList();
                for (Object episode : allEpisodes) {
                    Integer seasonNumber = ((PodcastEpisode) episode).getSeasonNumber();
                    if (seasonNumber != null) {
                        seasonNumbers.add(seasonNumber);
                    }
                }
                // The LinkedHashSet drops duplicates in first-seen order: season numbers 2, 1, 2
                // give {2, 1} before the two helpers run.
                Iterable seasons = CollectionsHelper.B0(CollectionsHelper.H0(new LinkedHashSet(seasonNumbers)));
                this.stateFlow.setValue(seasons);
                String allLabel = (String) this.sourceOrAllLabel;
                String seasonLabelTemplate = (String) this.repositoryOrSeasonFormat;
                ListBuilder seasonOptions = jm0.v();
                // "all" always comes first, so the options list is never empty, even for a podcast
                // without seasons.
                seasonOptions.add(new SeasonOption("all", allLabel));
                Iterator it = seasons.iterator();
                while (it.hasNext()) {
                    int season = ((Number) it.next()).intValue();
                    // The label comes from the first episode of this season that has a season
                    // name. Later episodes of the same season are not consulted.
                    Iterator it2 = podcast.getEpisodes().iterator();
                    Object match;
                    while (true) {
                        if (it2.hasNext()) {
                            Object next = it2.next();
                            PodcastEpisode podcastEpisode = (PodcastEpisode) next;
                            Integer seasonNumber = podcastEpisode.getSeasonNumber();
                            if (seasonNumber != null && seasonNumber.intValue() == season
                                    && podcastEpisode.getSeasonName() != null) {
                                match = next;
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }
                    PodcastEpisode namedEpisode = (PodcastEpisode) match;
                    String seasonName;
                    if (namedEpisode != null) {
                        seasonName = namedEpisode.getSeasonName();
                    } else {
                        seasonName = null;
                    }
                    // With a template such as "Season %d" and no named episode for season 3, the
                    // label becomes "Season 3".
                    if (seasonName == null) {
                        seasonName = String.format(seasonLabelTemplate,
                                season);
                    }
                    // The option's key is the season number as text, for example "3", which never
                    // clashes with the "all" key.
                    seasonOptions.add(new SeasonOption(String.valueOf(season), seasonName));
                }
                ((SettableState) this.daoOrSeasonOptions).setValue(jm0.k(seasonOptions));
                return UnitResult.a;
            }
            default:
                r74.J(obj);
                // This body mirrors body 0: ResultChecker.LOADING is set first, then
                // SubscribeCoroutine is launched with the same stateFlow and u returns at once.
                this.stateFlow.setValue(ResultChecker.LOADING);
                tc2.O((CoroutineScopeAdapter) this.scopeOrPodcast, tt0.v, null, new SubscribeCoroutine(
                        (RemoteConfigManager) this.configOrSeasonFilter,
                        (ContextLocaleSource) this.localeOrSortOrder,
                        (SubscribeContent) this.contentOrEpisodes,
                        (PodcastRepository) this.repositoryOrSeasonFormat,
                        (SubscriptionDao) this.daoOrSeasonOptions,
                        this.stateFlow,
                        (SubscribeActivity) this.sourceOrAllLabel,
                        null), 2);
                return UnitResult.a;
        }
    }
}
