package unnamed;

/** A two-argument function: a suspend block's (scope, continuation). */
public interface BinaryFunction extends Callback2 {
}
