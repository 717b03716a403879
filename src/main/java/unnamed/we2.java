package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout node: its chain of modifier nodes (Z), interop view holder (I), parent (w()) and children.
 */
public class we2 {
    public rp Z;
    public xc I;
    public we2 parent;
    public final List<we2> children = new ArrayList<>();

    public we2 w() {
        return parent;
    }
}
