package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** The key set that stands for "every key" (SubscribeCoroutine case 12). */
public final class KeySets {
    public static final Set ALL_KEYS = new LinkedHashSet();

    private KeySets() {
    }
}
