package unnamed;

/**
 * A modifier node.
 */
public class y13 {
    public Object t;
}
