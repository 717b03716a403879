package unnamed;

/**
 * A vertical alignment.
 */
public final class yt {
}
