/*
 * Lets a navigation argument carry objects of one class that is Parcelable or Serializable. Values
 * are stored in and read back from a Bundle under a key, and two instances are equal when they
 * wrap the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableNavType extends ArgType {
    public final Class type;

    public ParcelableNavType(Class type) {
        super(true);
        // Rejects any class implementing neither interface at construction, so put never sees an
        // unsupported declared type.
        if (!Parcelable.class.isAssignableFrom(type) && !Serializable.class.isAssignableFrom(type)) {
            Failures.raise(type, " does not implement Parcelable or Serializable.");
            throw null;
        } else {
            this.type = type;
        }
    }

    @Override
    public final Object get(String key, Bundle bundle) {
        // The getClass calls throw a NullPointerException if the bundle or key is null, before the
        // bundle is read.
        bundle.getClass();
        key.getClass();
        return bundle.get(key);
    }

    @Override
    public final String typeName() {
        return this.type.getName();
    }

    @Override
    public final Object parse(String value) {
        // No text form exists for these values, so any attempt to parse a default fails.
        throw new UnsupportedOperationException("Parcelables don't support default values.");
    }

    @Override
    public final void put(Bundle bundle, String key, Object value) {
        key.getClass();
        Class typeClass = this.type;
        // Throws ClassCastException if a non-null value is not of the declared class; a null value
        // passes the cast.
        typeClass.cast(value);
        // A null value or a Parcelable goes to putParcelable; a Serializable that isn't Parcelable
        // goes to putSerializable.
        if (value != null && !(value instanceof Parcelable)) {
            if (value instanceof Serializable) {
                Serializable serializable = (Serializable) value;
                bundle.putSerializable(key, serializable);
            }
        } else {
            value = (Parcelable) (Parcelable) value;
            bundle.putParcelable(key, (Parcelable) value);
        }

    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else {
            // Requires the exact same runtime class, not a subclass, before comparing the wrapped
            // types.
            if (other != null && ParcelableNavType.class.equals(other.getClass())) {
                Class<?> type = this.type;
                if (!CheckUtils.areEqual(type, ((ParcelableNavType) other).type)) {
                    result = false;
                } else {
                    result = true;
                }
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }
}
