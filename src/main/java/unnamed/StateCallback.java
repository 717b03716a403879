/*
 * Single-method callback that receives a StateEvent; as a functional interface it can be written
 * as a lambda.
 */
package unnamed;

public interface StateCallback {
   void accept(StateEvent event);
}
