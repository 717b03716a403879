package unnamed;

/** One subscriber. */
public class Subscriber {
}
