/*
 * Reruns ClickableText with the text, click handler and label saved from its first call, so
 * Compose can restart it.
 */
package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;

/**
 * Recomposes ClickableText (variant 7).
 */
public final class dc implements TwoArgLambda {
    private final int changed_;
    private final int variant;
    private final String text;
    private final NoArgLambda onClick;
    private final String label;

    public dc(int changed_, int variant, String text, NoArgLambda onClick, String label) {
        this.changed_ = changed_;
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public Object n(Object composer, Object changed) {
        // Only variant 7 is handled; any other variant throws UnsupportedOperationException, so
        // the constructor must receive 7 for this lambda to run.
        switch (variant) {
            case 7:
                // Sets bit 0 of the saved flags, not the passed ones, so the restarted call runs
                // instead of skipping.
                PodcastUtilsKt.ClickableText(text, onClick, label, (ComposerImplAdapter) composer, changed_ | 1);
                return UnitResult.a;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
