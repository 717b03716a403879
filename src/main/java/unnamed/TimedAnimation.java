package unnamed;

/** An animation made of timed segments. */
public class TimedAnimation {
    public java.util.ArrayList segments = new java.util.ArrayList();
}
