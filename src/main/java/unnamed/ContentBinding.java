package unnamed;

/** A model bound to its viewport. */
public final class ContentBinding {
    public final Viewport viewport;
    public final ContentModel model;

    public ContentBinding(Viewport viewport, ContentModel model) {
        this.viewport = viewport;
        this.model = model;
    }
}
