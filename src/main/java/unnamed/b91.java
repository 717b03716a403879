/*
 * Reruns ListSection with the list, focus items, modifier and three text styles saved from its
 * first call, so Compose can restart that call on its own.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;
import java.util.List;

/**
 * Recomposes ListSection.
 */
public final class b91 implements TwoArgLambda {
    private final List widget;
    private final FocusItemList selectedStates;
    private final ChainModifier modifier;
    private final ThemeTextStyle itemStyle;
    private final ThemeTextStyle selectedStyle;
    private final ThemeTextStyle textStyle;
    /**
     * Change flags from the first call; n uses these rather than the flags it is passed.
     */
    private final int changed_;

    public b91(List widget, FocusItemList selectedStates, ChainModifier modifier, ThemeTextStyle itemStyle, ThemeTextStyle selectedStyle, ThemeTextStyle textStyle, int changed_) {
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
        // ORs in 1, as Compose restart lambdas do, so the rerun counts as forced and does not skip
        // on unchanged arguments.
        PodcastUtilsKt.ListSection(widget, selectedStates, modifier, itemStyle, selectedStyle, textStyle, (ComposerImplAdapter) composer, changed_ | 1);
        return UnitResult.a;
    }
}
