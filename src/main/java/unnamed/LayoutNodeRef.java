package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout node: its chain of modifier nodes (Z), interop view holder (I), parent (w()) and children.
 */
public class LayoutNodeRef {
    public NodeChain Z;
    public InteropViewHolder I;
    public LayoutNodeRef parent;
    public final List<LayoutNodeRef> children = new ArrayList<>();

    public LayoutNodeRef w() {
        return parent;
    }
}
