package unnamed;

/** A node that draws a painter. */
public class PainterDrawNode {
    public Object measuredPainter;
    public PainterSource painterSource;
}
