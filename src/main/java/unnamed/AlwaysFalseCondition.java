/*
 * A Condition whose isDisabled always returns false, so it never disables.
 */
package unnamed;

public final class AlwaysFalseCondition implements Condition {
    @Override
    public final boolean isDisabled() {
        return false;
    }
}
