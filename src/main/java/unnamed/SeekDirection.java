package unnamed;

/** Which way a seek step goes. */
public enum SeekDirection {
    BACK,
    FORWARD
}
