package unnamed;

/** A value a task hands back as it was given. */
public final class CapturedValue {
}
