package unnamed;

/** A back stack entry. */
public class Entry {
}
