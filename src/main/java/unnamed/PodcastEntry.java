/*
 * Immutable record of one podcast entry that can travel in an Android Parcel. writeToParcel writes
 * each field under a numeric field id with a size header, all inside one outer object header, and
 * CREATOR rebuilds entries from a parcel. There are two constructors. The first checks the id and
 * turns an empty title into null. The second stores its arguments unchanged, with its parameters
 * ordered like the parcel's field ids.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class PodcastEntry extends AbstractSafeParcelable {
    public final String id;
    public final String title;
    public final String link;
    public final long createdAt;
    public final String mediaUrl;
    public final long lengthBytes;
    public final long durationMs;
    public final String imageUrl;
    public final boolean explicit;
    public final boolean hidden;
    public final String summary;
    public final long lastUpdated;
    public final int version;
    public final boolean downloaded;
    public final boolean played;
    /**
     * Boxed so that null can mean no value. A null rating is left out of the parcel entirely.
     */
    public final Boolean rating;
    public final long position;
    /**
     * Raw List that is written with writeStringList, so its entries are written as strings. A null
     * list is left out of the parcel.
     */
    public final List tags;
    public final String extraValue;
    public final String groupKey;
    public final String accountKey;
    public final boolean low;
    public final long updatedAt;
    public final int modeValue;
    public final String category;
    public final int order;
    public final long expiresAt;
    public final String author;
    public final String owner;
    public final long sizeBytes;
    public final int retryCount;
    public final long seenAt;
    public static final Parcelable.Creator<PodcastEntry> CREATOR;

    static {
        // Creator that Android uses to rebuild entries from parcels.
        CREATOR = new ParcelCreators(4);
    }

    public PodcastEntry(String id, String title, String link, long createdAt, String mediaUrl, long lengthBytes,
                        long durationMs, String imageUrl, boolean explicit, boolean hidden, String summary,
                        long lastUpdated, int version, boolean downloaded, boolean played, Boolean rating,
                        long position, List tags, String extraValue, String groupKey, String accountKey, boolean low,
                        long updatedAt, int modeValue, String category, int order, long expiresAt, String author,
                        String owner, long sizeBytes, int retryCount, long seenAt) {
        // id goes through CollectionUtils.checkNotEmpty before any field is stored.
        CollectionUtils.checkNotEmpty(id);
        this.id = id;
        // An empty title is stored as null.
        this.title = TextUtils.isEmpty(title) ? null : title;
        this.link = link;
        this.createdAt = createdAt;
        this.mediaUrl = mediaUrl;
        this.lengthBytes = lengthBytes;
        this.durationMs = durationMs;
        this.imageUrl = imageUrl;
        this.explicit = explicit;
        this.hidden = hidden;
        this.summary = summary;
        this.lastUpdated = lastUpdated;
        this.version = version;
        this.downloaded = downloaded;
        this.played = played;
        this.rating = rating;
        this.position = position;
        this.tags = tags;
        this.extraValue = extraValue;
        this.groupKey = groupKey;
        this.accountKey = accountKey;
        this.low = low;
        this.updatedAt = updatedAt;
        this.modeValue = modeValue;
        this.category = category;
        this.order = order;
        this.expiresAt = expiresAt;
        this.author = author;
        this.owner = owner;
        this.sizeBytes = sizeBytes;
        this.retryCount = retryCount;
        this.seenAt = seenAt;
    }

    /**
     * Parameters follow the parcel's field-id order; createdAt comes right after hidden, matching
     * id 11 after id 10. Each argument is stored unchanged: there is no id check, and an empty
     * title stays empty rather than becoming null.
     */
    public PodcastEntry(String id, String title, String link, String mediaUrl, long lengthBytes, long durationMs,
                        String imageUrl, boolean explicit, boolean hidden, long createdAt, String summary, long lastUpdated,
                        int version, boolean downloaded, boolean played, Boolean rating, long position, ArrayList tags,
                        String extraValue, String groupKey, String accountKey, boolean low, long updatedAt, int modeValue,
                        String category, int order, long expiresAt, String author, String owner, long sizeBytes,
                        int retryCount, long seenAt) {
        super();
        this.id = id;
        this.title = title;
        this.link = link;
        this.createdAt = createdAt;
        this.mediaUrl = mediaUrl;
        this.lengthBytes = lengthBytes;
        this.durationMs = durationMs;
        this.imageUrl = imageUrl;
        this.explicit = explicit;
        this.hidden = hidden;
        this.summary = summary;
        this.lastUpdated = lastUpdated;
        this.version = version;
        this.downloaded = downloaded;
        this.played = played;
        this.rating = rating;
        this.position = position;
        this.tags = tags;
        this.extraValue = extraValue;
        this.groupKey = groupKey;
        this.accountKey = accountKey;
        this.low = low;
        this.updatedAt = updatedAt;
        this.modeValue = modeValue;
        this.category = category;
        this.order = order;
        this.expiresAt = expiresAt;
        this.author = author;
        this.owner = owner;
        this.sizeBytes = sizeBytes;
        this.retryCount = retryCount;
        this.seenAt = seenAt;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The outer header's position is kept so that finishObjectHeader can close the object once
        // every field is written.
        int pos = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.id);
        ParcelWriter.writeString(out, 3, this.title);
        ParcelWriter.writeString(out, 4, this.link);
        ParcelWriter.writeString(out, 5, this.mediaUrl);
        // Each fixed-size field gets a header with its field id and its byte size, 8 for a long
        // and 4 for an int, followed by the raw value.
        ParcelWriter.writeHeader(out, 6, 8);
        out.writeLong(this.lengthBytes);
        ParcelWriter.writeHeader(out, 7, 8);
        out.writeLong(this.durationMs);
        ParcelWriter.writeString(out, 8, this.imageUrl);
        ParcelWriter.writeHeader(out, 9, 4);
        // Booleans are written as int 1 or 0 under a 4-byte header.
        out.writeInt(this.explicit ? 1 : 0);
        ParcelWriter.writeHeader(out, 10, 4);
        out.writeInt(this.hidden ? 1 : 0);
        ParcelWriter.writeHeader(out, 11, 8);
        out.writeLong(this.createdAt);
        ParcelWriter.writeString(out, 12, this.summary);
        ParcelWriter.writeHeader(out, 14, 8);
        out.writeLong(this.lastUpdated);
        ParcelWriter.writeHeader(out, 15, 4);
        out.writeInt(this.version);
        ParcelWriter.writeHeader(out, 16, 4);
        out.writeInt(this.downloaded ? 1 : 0);
        ParcelWriter.writeHeader(out, 18, 4);
        out.writeInt(this.played ? 1 : 0);
        Boolean rating = this.rating;
        // A null rating writes nothing, not even a header, so it stays distinct from false, which
        // is written as 0.
        if(rating != null) {
            ParcelWriter.writeHeader(out, 21, 4);
            out.writeInt(((boolean)rating) ? 1 : 0);
        }

        ParcelWriter.writeHeader(out, 22, 8);
        out.writeLong(this.position);
        List tags = this.tags;
        if(tags != null) {
            // Tags go into a nested object whose header is closed after the list, once the list's
            // length is known.
            int tagsPos = ParcelWriter.beginObjectHeader(out, 23);
            out.writeStringList(tags);
            ParcelWriter.finishObjectHeader(out, tagsPos);
        }

        ParcelWriter.writeString(out, 25, this.extraValue);
        ParcelWriter.writeString(out, 26, this.groupKey);
        ParcelWriter.writeString(out, 27, this.accountKey);
        ParcelWriter.writeHeader(out, 28, 4);
        out.writeInt(this.low ? 1 : 0);
        ParcelWriter.writeHeader(out, 29, 8);
        out.writeLong(this.updatedAt);
        ParcelWriter.writeHeader(out, 30, 4);
        out.writeInt(this.modeValue);
        ParcelWriter.writeString(out, 31, this.category);
        ParcelWriter.writeHeader(out, 32, 4);
        out.writeInt(this.order);
        ParcelWriter.writeHeader(out, 34, 8);
        out.writeLong(this.expiresAt);
        ParcelWriter.writeString(out, 35, this.author);
        ParcelWriter.writeString(out, 36, this.owner);
        ParcelWriter.writeHeader(out, 37, 8);
        out.writeLong(this.sizeBytes);
        ParcelWriter.writeHeader(out, 38, 4);
        out.writeInt(this.retryCount);
        ParcelWriter.writeHeader(out, 39, 8);
        out.writeLong(this.seenAt);
        // Field ids are not contiguous: 13, 17, 19, 20, 24 and 33 are unused. Whatever reads the
        // parcel matches fields by id, so an id must not be renumbered or reused.
        ParcelWriter.finishObjectHeader(out, pos);
    }
}
