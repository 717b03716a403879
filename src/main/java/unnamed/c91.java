/*
 * Reruns DownloadProgress with the download id, URL, DAO and modifier saved from its first call,
 * letting Compose restart that call.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;

/**
 * Recomposes DownloadProgress (variant 0).
 */
public final class c91 implements TwoArgLambda {
    private final long downloadId;
    private final String url;
    private final EpisodeUserDataDao dao;
    private final ChainModifier modifier;
    private final int changed_;
    private final int variant;

    public c91(long downloadId, String url, EpisodeUserDataDao dao, ChainModifier modifier, int changed_, int variant) {
        this.downloadId = downloadId;
        this.url = url;
        this.dao = dao;
        this.modifier = modifier;
        this.changed_ = changed_;
        this.variant = variant;
    }

    @Override
    public Object n(Object composer, Object changed) {
        // Only variant 0 leads anywhere; a c91 built with any other variant throws
        // UnsupportedOperationException when Compose runs it.
        switch (variant) {
            case 0:
                // Ignores the passed flags and sets bit 0 of the saved ones, so the restarted call
                // is not skipped.
                PodcastUtilsKt.DownloadProgress(downloadId, url, dao, modifier, (ComposerImplAdapter) composer, changed_ | 1);
                return UnitResult.a;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
