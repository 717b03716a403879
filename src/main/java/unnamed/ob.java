package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;
import java.util.List;

/**
 * Recomposes Thumbnail.
 */
public final class ob implements to1 {
    private final z13 modifier;
    private final do1 onClick;
    private final boolean isStart;
    private final int changed_;

    public ob(z13 modifier, do1 onClick, boolean isStart, int changed_) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.isStart = isStart;
        this.changed_ = changed_;
    }

    @Override
    public Object n(Object composer, Object changed) {
        PodcastUtilsKt.Thumbnail(modifier, onClick, isStart, (de) composer, changed_ | 1);
        return tc5.a;
    }
}
