package unnamed;

import android.os.Bundle;

/**
 * A deep link's match, sorted by featured (an exact deep link), then rank (the matching path
 * segments), then whether extras (the matching arguments) exist, then extras size, then unread (a
 * matching action), then order (the MIME type's match level). At each step the featured, higher,
 * present, larger or unread side sorts later.
 */
public final class DeepLinkMatch implements Comparable {
    public final SortItem item;
    public final Bundle extras;
    public final boolean featured;
    public final int rank;
    public final boolean unread;
    public final int order;

    public DeepLinkMatch(SortItem item,
                    Bundle extras,
                    boolean featured,
                    int rank,
                    boolean unread,
                    int order) {
        this.item = item;
        this.extras = extras;
        this.featured = featured;
        this.rank = rank;
        this.unread = unread;
        this.order = order;
    }

    public final int compareWith(DeepLinkMatch other) {
        boolean otherUnread = other.unread;
        boolean otherFeatured = other.featured;
        Bundle otherExtras = other.extras;
        if (this.featured && !otherFeatured) {
            return 1;
        }
        if (!this.featured && otherFeatured) {
            return -1;
        }
        int i = this.rank - other.rank;
        if (i > 0) {
            return 1;
        }
        if (i < 0) {
            return -1;
        }
        if (this.extras != null && otherExtras == null) {
            return 1;
        }
        if (this.extras == null && otherExtras != null) {
            return -1;
        }
        // Both bundles are non-null here, since any null mismatch returned above.
        if (this.extras != null) {
            // More extras rank higher
            int sizeDiff = this.extras.size() - otherExtras.size();
            if (sizeDiff > 0) {
                return 1;
            }
            if (sizeDiff < 0) {
                return -1;
            }
        }
        if (this.unread && !otherUnread) {
            return 1;
        }
        if (!this.unread && otherUnread) {
            return -1;
        }
        // Reached only when every earlier key ties, so order decides.
        return this.order - other.order;
    }

    @Override
    public final int compareTo(Object obj) {
        // A non-DeepLinkMatch argument fails this cast with ClassCastException.
        return compareWith((DeepLinkMatch) obj);
    }
}
