package unnamed;

/** Builds a serial descriptor element by element. */
public abstract class SchemaBuilder {
    public abstract void addElement(String name, boolean optional);
}
