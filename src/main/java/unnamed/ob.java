/*
 * Keeps the modifier, click callback, start flag and changed flags of one SelectionHandleIcon
 * call. With them, n can rerun PodcastUtilsKt.SelectionHandleIcon on the composer it receives.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;
import java.util.List;

/**
 * Recomposes SelectionHandleIcon.
 */
public final class ob implements TwoArgLambda {
    private final ChainModifier modifier;
    private final NoArgLambda onClick;
    private final boolean isStart;
    private final int changed_;

    public ob(ChainModifier modifier, NoArgLambda onClick, boolean isStart, int changed_) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.isStart = isStart;
        this.changed_ = changed_;
    }

    @Override
    public Object n(Object composer, Object changed) {
        // The captured flags, with bit 0 set, are passed instead of n's changed argument, and
        // UnitResult.a is returned.
        PodcastUtilsKt.SelectionHandleIcon(modifier, onClick, isStart, (ComposerImplAdapter) composer, changed_ | 1);
        return UnitResult.a;
    }
}
