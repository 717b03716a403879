package unnamed;

/** Navigation requests waiting. */
public class NavRequest {
    public Object pendingCount;
}
