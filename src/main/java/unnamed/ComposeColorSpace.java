package unnamed;

/** A Compose colour space as Java code reads it: its name. */
public class ComposeColorSpace {
    public final String name;

    public ComposeColorSpace(String name) {
        this.name = name;
    }
}
