package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;
import java.util.List;

/**
 * Recomposes ListSection.
 */
public final class b91 implements to1 {
    private final List widget;
    private final cr4 selectedStates;
    private final z13 modifier;
    private final k45 itemStyle;
    private final k45 selectedStyle;
    private final k45 textStyle;
    private final int changed_;

    public b91(List widget, cr4 selectedStates, z13 modifier, k45 itemStyle, k45 selectedStyle, k45 textStyle, int changed_) {
        this.widget = widget;
        this.selectedStates = selectedStates;
        this.modifier = modifier;
        this.itemStyle = itemStyle;
        this.selectedStyle = selectedStyle;
        this.textStyle = textStyle;
        this.changed_ = changed_;
    }

    @Override
    public Object n(Object composer, Object changed) {
        PodcastUtilsKt.ListSection(widget, selectedStates, modifier, itemStyle, selectedStyle, textStyle, (de) composer, changed_ | 1);
        return tc5.a;
    }
}
