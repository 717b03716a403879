package unnamed;

/** The rate a media clock runs at, as StateHolder's buffer members hand it. */
public class ClockRate {
    public float speed = 1.0f;
}
