package unnamed;

/**
 * This class has no state or overrides, so equality is Object identity.
 */
public final class EmptyTagImpl implements Tag {
}
