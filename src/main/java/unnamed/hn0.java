package unnamed;

/**
 * A node chain: its outer coordinator (d).
 */
public class hn0 {
    public Object d;
}
