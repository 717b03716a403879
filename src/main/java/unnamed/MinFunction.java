/*
 * A two-argument Kotlin function reference that returns the smaller of two numbers as an int,
 * shared through MIN_FUNCTION.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinFunction extends FunctionReferenceImpl implements Function2 {

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Both arguments must be Number, or a ClassCastException follows. Each is truncated with
      // intValue first, so (2.9, 5) gives 2.
      return Math.min(((Number) p1).intValue(), ((Number) p2).intValue());
   }

   public MinFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   public static final MinFunction MIN_FUNCTION = new MinFunction(2, MathFunction.class, "min", "min(II)I", 1);

}
