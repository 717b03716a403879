package unnamed;

/** Which way a repeating segment plays. */
public enum PlayDirection {
    Normal,
    Reverse
}
