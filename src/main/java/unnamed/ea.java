package unnamed;

import java.util.UUID;

/**
 * A parsed pssh box: system id (u), version, data (v), key ids.
 */
public final class ea {
    public final Object u;
    public final Object v;
    public final int version;
    public final UUID[] keyIds;

    public ea(UUID uuid, int version, byte[] data, UUID[] keyIds) {
        this.u = uuid;
        this.version = version;
        this.v = data;
        this.keyIds = keyIds;
    }
}
