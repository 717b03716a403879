package unnamed;

import java.util.List;

/**
 * A list that wraps another, read-only.
 */
public interface t22 {
    List v();
}
