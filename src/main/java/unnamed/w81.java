/*
 * Captures the icon, title, description, modifier and both flag ints of one SectionHeader call.
 * With them, n can repeat PodcastUtilsKt.SectionHeader on a new composer.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;
import java.util.List;

/**
 * Recomposes SectionHeader.
 */
public final class w81 implements TwoArgLambda {
    private final VectorImage icon;
    private final String title;
    private final String description;
    private final ChainModifier modifier;
    private final int changed_;
    private final int defaults;

    public w81(VectorImage icon, String title, String description, ChainModifier modifier, int changed_, int defaults) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.modifier = modifier;
        this.changed_ = changed_;
        this.defaults = defaults;
    }

    @Override
    public Object n(Object composer, Object changed) {
        // The captured changed flags get bit 0 set. The defaults mask is passed as captured, so
        // the same parameters keep their default values.
        PodcastUtilsKt.SectionHeader(icon, title, description, modifier, (ComposerImplAdapter) composer, changed_ | 1, defaults);
        return UnitResult.a;
    }
}
