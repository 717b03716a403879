/*
 * Holds one regex-style match: the matched text and its IntSpan range, with value-based equality.
 */
package unnamed;

public final class MatchGroup {

    public final String value;
    public final IntSpan range;

    public MatchGroup(String value, IntSpan range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchGroup)) {
            return false;
        }
        MatchGroup other = (MatchGroup) o;
        // Both fields are dereferenced, so value and range must be non-null.
        return this.value.equals(other.value) && this.range.equals(other.range);
    }

    @Override
    public final int hashCode() {
        // Hash is value.hashCode() * 31 + range.hashCode(); e.g. hashes 2 and 5 give 67.
        int i = this.value.hashCode() * 31;
        return this.range.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }

}
