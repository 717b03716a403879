package unnamed;

/**
 * Text span parameters.
 */
public final class TextSpanParams {
}
