package unnamed;

/**
 * A measure scope.
 */
public interface gs2 {
}
