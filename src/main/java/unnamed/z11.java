package unnamed;

/**
 * A modifier node with its size (J).
 */
public class z11 {
    public xs0 t;
    public long J;
}
