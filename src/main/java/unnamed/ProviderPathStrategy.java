package unnamed;

import java.util.HashMap;

/**
 * The roots a file provider shares: name to directory, under one authority.
 */
public final class ProviderPathStrategy {
    public final String authority;
    public final HashMap roots = new HashMap();

    public ProviderPathStrategy(String authority) {
        this.authority = authority;
    }
}
