package unnamed;

/**
 * A frame clock.
 */
public interface FrameClockElement extends CoroutineContextElement {
}
