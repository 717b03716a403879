package unnamed;

/** A suspend block run to completion. */
public class SuspendBlock {
}
