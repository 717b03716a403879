package unnamed;

/** The rate a media clock runs at, as StateHolder's buffer members hand it. */
public class ao3 {
    public float speed = 1.0f;
}
