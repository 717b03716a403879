package unnamed;

import com.client.podlp.data.db.EpisodeUserDataDao;

/**
 * Recomposes ClickableText (variant 7).
 */
public final class dc implements to1 {
    private final int changed_;
    private final int variant;
    private final String text;
    private final do1 onClick;
    private final String label;

    public dc(int changed_, int variant, String text, do1 onClick, String label) {
        this.changed_ = changed_;
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.label = label;
    }

    @Override
    public Object n(Object composer, Object changed) {
        switch (variant) {
            case 7:
                PodcastUtilsKt.ClickableText(text, onClick, label, (de) composer, changed_ | 1);
                return tc5.a;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
