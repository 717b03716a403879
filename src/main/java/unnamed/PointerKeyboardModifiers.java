/*
 * Wraps a single packed int as a value: two instances are equal exactly when their ints match, the
 * hash is the int itself, and toString prints it.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object p0) {
        if (!(p0 instanceof PointerKeyboardModifiers)) {
            return false;
        }
        if (this.packedValue != ((PointerKeyboardModifiers) p0).packedValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.packedValue;
    }

    @Override
    public final String toString() {
        return "PointerKeyboardModifiers(packedValue=" + this.packedValue + ")";
    }
}
