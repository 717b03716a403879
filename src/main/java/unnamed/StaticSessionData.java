/*
 * Immutable holder of three session data parts with value equality and a matching hash.
 */
package unnamed;

public final class StaticSessionData {
    public final oq appData;
    public final qq osData;
    public final pq deviceData;

    public StaticSessionData(oq a, qq b, pq c) {
        appData = a;
        osData = b;
        deviceData = c;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StaticSessionData)) {
            return false;
        }
        StaticSessionData other = (StaticSessionData) o;
        // All three fields are dereferenced, so none may be null.
        return appData.equals(other.appData)
                && osData.equals(other.osData)
                && deviceData.equals(other.deviceData);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        // Multiply-by-1000003-and-xor chaining in field order, so swapping two parts with
        // different hashes changes the result.
        i = ((i * 1000003) ^ appData.hashCode());
        i = (i * 1000003) ^ osData.hashCode();
        return (i * 1000003) ^ deviceData.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticSessionData{" + "appData=" + appData + ", osData="
                + osData + ", deviceData=" + deviceData + "}";
    }
}
