/*
 * Interface for reading an entries map, size, mode and Mapper state, and for refreshing.
 */
package unnamed;

import java.util.Map;

public interface StateSource {
    Map getEntries();

    void refresh();

    int getSize();

    int getMode();

    Mapper getState();
}
