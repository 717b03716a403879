package unnamed;

/** A two-argument callback: a restarter (composer, changed bits) or a suspend block (scope, continuation). */
public interface Callback2 {
    Object invoke(Object first, Object second);
}
