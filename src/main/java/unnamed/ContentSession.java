/*
 * The constructor stores the host, model and binding as given, with no null or consistency checks,
 * and the fields never change afterwards.
 */
package unnamed;

/** A host's content session. */
public final class ContentSession {
    public final ContentHost host;
    public final ContentModel model;
    public final ContentBinding binding;

    public ContentSession(ContentHost host, ContentModel model, ContentBinding binding) {
        this.host = host;
        this.model = model;
        this.binding = binding;
    }
}
