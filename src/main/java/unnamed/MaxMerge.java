/*
 * Combines two Insets by taking the larger value on each side, passing the density and layout
 * direction to both. For example, top insets of 24 and 0 give 24. Equality compares the fields in
 * order, so merging a with b need not equal merging b with a. The hash is first's hash plus 31
 * times second's, and toString joins the two with a union sign.
 */
package unnamed;

public final class MaxMerge implements Insets {
    public final Insets first;
    public final Insets second;

    public MaxMerge(Insets first, Insets second) {
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Insets
    public final int getTop(ScreenDensity density) {
        return Math.max(this.first.getTop(density), this.second.getTop(density));
    }

    @Override // unnamed.Insets
    public final int getLeft(ScreenDensity density, LayoutDir layoutDir) {
        return Math.max(this.first.getLeft(density, layoutDir), this.second.getLeft(density, layoutDir));
    }

    @Override // unnamed.Insets
    public final int getBottom(ScreenDensity density) {
        return Math.max(this.first.getBottom(density), this.second.getBottom(density));
    }

    @Override // unnamed.Insets
    public final int getRight(ScreenDensity density, LayoutDir layoutDir) {
        return Math.max(this.first.getRight(density, layoutDir), this.second.getRight(density, layoutDir));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaxMerge)) {
            return false;
        }
        MaxMerge maxMerge = (MaxMerge) obj;
        return CollectionUtils.areEqual(maxMerge.first, this.first) && CollectionUtils.areEqual(maxMerge.second, this.second);
    }

    @Override
    public final int hashCode() {
        return this.first.hashCode() + (this.second.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "(" + this.first + " \u222a " + this.second + ")";
    }
}
