/*
 * Reruns HandlePopup with the selection state, popup position provider and content saved from its
 * first call, so Compose can restart it.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;

/**
 * Recomposes HandlePopup (variant 0).
 */
public final class hb implements TwoArgLambda {
    private final jd3 chips;
    private final PopupPositionProvider positionProvider;
    private final ComposableLambdaAdapter content;
    private final int changed_;
    private final int variant;

    public hb(jd3 chips, PopupPositionProvider positionProvider, ComposableLambdaAdapter content, int changed_, int variant) {
        this.chips = chips;
        this.positionProvider = positionProvider;
        this.content = content;
        this.changed_ = changed_;
        this.variant = variant;
    }

    @Override
    public Object n(Object composer, Object changed) {
        // Variant 0 is the only one handled; any other variant throws
        // UnsupportedOperationException when run.
        switch (variant) {
            case 0:
                // Uses the saved flags with bit 0 set and ignores the passed ones, so the rerun is
                // not skipped.
                PodcastUtilsKt.HandlePopup(chips, positionProvider, content, (ComposerImplAdapter) composer, changed_ | 1);
                return UnitResult.a;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
