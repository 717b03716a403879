package unnamed;

/** A position in a layout. */
public class LayoutPosition {
}
