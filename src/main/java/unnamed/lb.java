/*
 * Holds the arguments of one SelectionHandle call so that the composable can run again. n replays
 * PodcastUtilsKt.SelectionHandle with these captured values and the composer it is given, and it
 * returns UnitResult.a.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;
import java.util.List;

/**
 * Recomposes SelectionHandle.
 */
public final class lb implements TwoArgLambda {
    private final jd3 state;
    private final boolean start;
    private final s54 direction;
    private final boolean handlesCrossed;
    private final long offset;
    private final float minTouchSize;
    private final SemanticsPropertySet properties;
    private final int changed_;

    public lb(jd3 state, boolean start, s54 direction, boolean handlesCrossed, long offset, float minTouchSize, SemanticsPropertySet properties, int changed_) {
        this.state = state;
        this.start = start;
        this.direction = direction;
        this.handlesCrossed = handlesCrossed;
        this.offset = offset;
        this.minTouchSize = minTouchSize;
        this.properties = properties;
        this.changed_ = changed_;
    }

    @Override
    public Object n(Object composer, Object changed) {
        // This passes the captured changed_ flags with bit 0 set, not the changed argument that n
        // receives.
        PodcastUtilsKt.SelectionHandle(state, start, direction, handlesCrossed, offset, minTouchSize, properties, (ComposerImplAdapter) composer, changed_ | 1);
        return UnitResult.a;
    }
}
