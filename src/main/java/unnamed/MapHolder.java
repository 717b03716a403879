/*
 * Holds one final HashMap; the constructor's argument picks between two branches that both create
 * an empty map.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map;

    public MapHolder(int i) {
        switch (i) {
            case 1:
                this.map = new HashMap();
                return;
            default:
                this.map = new HashMap();
                return;
        }
    }
}
