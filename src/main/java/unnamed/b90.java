package unnamed;

/** A holder of the layout code's shared counter (compiled-form library internal). */
public abstract class b90 {
    public Object w;
}
