package unnamed;

/**
 * A layout node: its node chain (Z) and interop view holder (I).
 */
public class cn0 {
    public hn0 Z;
    public xc I;
}
