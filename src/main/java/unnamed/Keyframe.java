package unnamed;

/** One keyframe: where it is, its easing and its value. */
public class Keyframe {
    public float fraction;
    public EasingCurve easing;
    public Object value;
}
