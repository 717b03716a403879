package unnamed;

/** A pager state (compiled-form library internal): g() is its current page. */
public interface qj3 {
    int g();
}
