package unnamed;

import com.client.podlp.models.PodcastEpisode;

import java.util.Comparator;

/**
 * The episode orders of the podcast page (PodcastStateCoroutine case 1): 16 newest first, 14 oldest
 * first, 15 a serial's order (season, then oldest first), 17 an episodic podcast's (newest first).
 */
public final class EpisodeOrder implements Comparator<Object> {
    public final int kind;

    public EpisodeOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        PodcastEpisode a = (PodcastEpisode) first;
        PodcastEpisode b = (PodcastEpisode) second;
        long byDate = Long.compare(DateFormatUtils.INSTANCE.toEpochMillis(a.getPublished()),
                DateFormatUtils.INSTANCE.toEpochMillis(b.getPublished()));
        switch (kind) {
            case 14:
                return (int) Math.signum(byDate);
            case 15: {
                int seasonA = a.getSeasonNumber() != null ? a.getSeasonNumber() : 0;
                int seasonB = b.getSeasonNumber() != null ? b.getSeasonNumber() : 0;
                return seasonA != seasonB ? Integer.compare(seasonA, seasonB) : (int) Math.signum(byDate);
            }
            default:
                return (int) -Math.signum(byDate);
        }
    }
}
