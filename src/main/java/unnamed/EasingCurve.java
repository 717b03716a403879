package unnamed;

/** An easing curve. */
public interface EasingCurve {
    float transform(float fraction);
}
