package unnamed;

/** A path's animation timeline. */
public class PathTimeline extends TimedAnimation {
}
