package unnamed;

/** One timed segment of an animation. */
public class AnimationSegment {
    public float startTime;
    public float duration;
    public int repeatCount;
    public PlayDirection direction;
    public Object keyframes;
}
