/*
 * Base for draw code that reads the layout direction through its Scope field.
 */
package unnamed;

/**
 * A draw scope.
 */
public abstract class g10 extends sx0 {
    public g10.Scope t;

    public interface Scope {
        fe2 getLayoutDirection();
    }
}
