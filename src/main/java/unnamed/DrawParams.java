package unnamed;

/** A canvas' draw parameters. */
public abstract class DrawParams {
    public abstract long size();
}
