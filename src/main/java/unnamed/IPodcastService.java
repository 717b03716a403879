/*
 * Declares a remote service interface that extends Android's IInterface, the Binder base type.
 * Most of its calls take a RequestContext argument. A few return lists, a StatusData, a title
 * string or a byte array, and the rest return nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IPodcastService extends IInterface {
    void cancelDownload(RequestContext callback);
    List findPodcastIds(String feedUrl, String podcastName, String guid);
    /**
     * fetchEpisodes and requestDownload are the two calls that take a listener in addition to the
     * context and their arguments.
     */
    void fetchEpisodes(RequestContext callback, Bundle args, ResultListener listener);
    StatusData getSubscriptionStatus(RequestContext callback);
    void logPlayback(long ts, String podcastId, String episodeId, String episodeTitle);
    void markPlayed(RequestContext callback);
    void pauseSync(RequestContext callback);
    void refreshPodcast(RequestContext callback);
    void registerCallback(EventData intent, RequestContext callback);
    void removeSubscription(RequestContext callback);
    void requestDownload(RequestContext callback, RequestData fs, RequestListener listener);
    void resumeSync(RequestContext callback);
    List searchPodcasts(String category, String lang, boolean explicit, String source);
    void sendEvent(EventRecord event, RequestContext callback);
    List listEpisodes(String filter, String region, boolean isBatch, RequestContext callback);
    void saveSettings(Bundle args, RequestContext callback);
    void setEpisodeState(RequestContext callback, SettingsData callback2);
    String getPodcastTitle(RequestContext callback);
    List queryFeeds(String query, String tagSet, RequestContext callback);
    /**
     * readFileBytes takes an EventData instead of a RequestContext and hands back raw bytes rather
     * than a list.
     */
    byte[] readFileBytes(String path, EventData callback);
    void unsubscribeAll(RequestContext callback);
    void updatePlaybackState(StateRecord state, RequestContext callback);
}
