package unnamed;

/** Which way focus moves through a list. */
public enum JumpDirection {
    UP,
    DOWN
}
