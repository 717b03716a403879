package unnamed;

/** What shows an activity's views. */
public interface ViewController {
}
