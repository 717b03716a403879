/*
 * Wraps an Android KeyEvent so that equals, hashCode and toString follow the wrapped event. Two
 * wrappers are equal when CollectionUtils.areEqual finds their events equal, and the hash is the
 * event's own hash.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.nativeKeyEvent = keyEvent;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof KeyEventWrapper) {
            return CollectionUtils.areEqual(this.nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
