package unnamed;

/**
 * A modifier node's state: attached (G).
 */
public class xs0 {
    public boolean G;
}
