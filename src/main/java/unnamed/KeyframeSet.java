package unnamed;

/** A segment's keyframes. */
public class KeyframeSet {
    public java.util.ArrayList frames = new java.util.ArrayList();
}
