package unnamed;

/** A remembered value's holder. */
public class RememberedHolder {
    public Object wrapped;
}
