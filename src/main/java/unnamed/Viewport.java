package unnamed;

/** A viewport. */
public class Viewport {
}
