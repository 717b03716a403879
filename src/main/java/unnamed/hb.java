package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;

/**
 * Recomposes ChipGroup (variant 0).
 */
public final class hb implements to1 {
    private final jd3 chips;
    private final k5 positionProvider;
    private final ic0 content;
    private final int changed_;
    private final int variant;

    public hb(jd3 chips, k5 positionProvider, ic0 content, int changed_, int variant) {
        this.chips = chips;
        this.positionProvider = positionProvider;
        this.content = content;
        this.changed_ = changed_;
        this.variant = variant;
    }

    @Override
    public Object n(Object composer, Object changed) {
        switch (variant) {
            case 0:
                PodcastUtilsKt.ChipGroup(chips, positionProvider, content, (de) composer, changed_ | 1);
                return tc5.a;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
