/*
 * An AutoCloseable holder of one value, read and replaced through its accessors.
 */
package unnamed;

public interface CloseableValue extends AutoCloseable {
   Object getValue();

   void setValue(Object value);
}
