/*
 * Immutable snapshot of several device readings with value-based equality, a matching hash and a
 * readable text form; only the battery level may be null.
 */
package unnamed;

public final class DeviceStatus extends DeviceSnapshot {
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final long diskUsed;
    public final int orientation;
    public final boolean proximityOn;
    public final long ramUsed;

    public DeviceStatus(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Device{batteryLevel=").append(this.batteryLevel).append(", batteryVelocity=")
                .append(this.batteryVelocity).append(", proximityOn=").append(this.proximityOn).append(", orientation=")
                .append(this.orientation).append(", ramUsed=").append(this.ramUsed).append(", diskUsed=");
        return StringUtil.finishWith(this.diskUsed, "}", builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceSnapshot)) {
            return false;
        }

        DeviceStatus other = (DeviceStatus) obj;

        Double level = this.batteryLevel;

        // Battery levels match when both are null or Double.equals holds. Double.equals compares
        // bit patterns, so 0.0 and -0.0 differ while NaN equals NaN.
        if (level != null ? level.equals(other.batteryLevel) : other.batteryLevel == null) {
            // The remaining fields are compared with ==, and all of them must match.
            if (this.batteryVelocity == other.batteryVelocity && this.proximityOn == other.proximityOn && this.orientation == other.orientation && this.ramUsed == other.ramUsed && this.diskUsed == other.diskUsed) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double level = this.batteryLevel;

        // Each field is folded in as hash = (hash * 1000003) ^ field, starting from 1000003 xor
        // the battery hash. Booleans add 1231 or 1237 and longs add their two 32-bit halves xored,
        // the same values Boolean.hashCode and Long.hashCode give, so equal objects get equal
        // hashes.
        int hash = ((level == null ? 0 : level.hashCode()) ^ 1000003) * 1000003 ^ this.batteryVelocity;
        hash = (hash * 1000003) ^ (this.proximityOn ? 1231 : 1237);
        hash = (hash * 1000003) ^ this.orientation;
        long ram = this.ramUsed;
        hash = (hash * 1000003) ^ ((int) (ram ^ (ram >>> 32)));
        long disk = this.diskUsed;
        return (hash * 1000003) ^ ((int) ((disk >>> 32) ^ disk));
    }
}
