package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A component of the dependency graph sortByDependencies checks.
 */
public final class GraphComponent {
    /** The types it provides. */
    public Set b = new HashSet();
    /** Its dependencies (ComponentDependency). */
    public Set c = new HashSet();
    /** 0 for a single provider, else a set member. */
    public int e;
}
