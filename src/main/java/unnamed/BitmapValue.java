/*
 * Immutable pairing of a bitmap with a map of extras, whose equality and hash depend on both
 * parts. equals and hashCode dereference both fields, so neither may be null.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapValue {
    public final Bitmap bitmap;
    public final Map extras;

    public BitmapValue(Bitmap bitmap, Map extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }

    /**
     * Identity returns true at once. Otherwise the other object must be a BitmapValue whose bitmap
     * equals this one and whose extras pass CollectionUtils.areEqual.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BitmapValue) {
                BitmapValue value = (BitmapValue) other;
                Bitmap bitmap = value.bitmap;
                if (this.bitmap.equals(bitmap) && CollectionUtils.areEqual(this.extras, value.extras)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public final int hashCode() {
        // The hash is the extras hash plus 31 times the bitmap hash; e.g. a bitmap hash of 2 and
        // an extras hash of 5 give 5 + 62 = 67.
        return this.extras.hashCode() + this.bitmap.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Value(bitmap=");
        builder.append(this.bitmap);
        builder.append(", extras=");
        builder.append(this.extras);
        builder.append(')');
        return builder.toString();
    }
}
