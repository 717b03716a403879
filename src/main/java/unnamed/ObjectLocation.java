/*
 * Holds a slot-table position: a group index plus an optional slot offset, which is null when the
 * match is the group's node. Equality compares both fields. The hash is the group times 31 plus
 * the offset's hash, so (2, 3) gives 65.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int i, Integer num) {
        this.group = i;
        this.dataOffset = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) obj;
        if (this.group != objectLocation.group) {
            return false;
        }
        return CollectionUtils.areEqual(this.dataOffset, objectLocation.dataOffset);
    }

    @Override
    public final int hashCode() {
        int i = this.group * 31;
        Integer num = this.dataOffset;
        return num == null ? i : i + num.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
