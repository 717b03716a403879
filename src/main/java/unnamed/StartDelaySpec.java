/*
 * Wraps another VectorizedSpec and shifts it later in time by offset. Before offset, e returns the
 * initial value and b returns the given velocity. From offset on, both call the delegate with time
 * - offset. h adds offset to the delegate's duration, and f evaluates b at that total.
 */
package unnamed;

public final class StartDelaySpec implements VectorizedSpec {
   public final VectorizedSpec delegate;
   public final long offset;

   public StartDelaySpec(VectorizedSpec delegate, long offset) {
      this.delegate = delegate;
      this.offset = offset;
   }

   @Override
   public final boolean a() {
      return this.delegate.a();
   }

   @Override
   public final AnimationValues b(long time, AnimationValues initial, AnimationValues target, AnimationValues velocity) {
      long offset = this.offset;
      // Example: with offset 100, time 250 asks the delegate for time 150, while time 50 returns
      // velocity unchanged.
      return time < offset?velocity:this.delegate.b(time - offset, initial, target, velocity);
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = false;
      if(!(other instanceof StartDelaySpec)) {
         return result;
      } else {
         StartDelaySpec that = (StartDelaySpec)other;
         // Equal only when the offsets match and d82.n returns true for the two delegates.
         if(that.offset == this.offset) {
            result = true;
            if(d82.n(that.delegate, this.delegate)) {
               return result;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.delegate.hashCode() * 31;
      long offset = this.offset;
      // Folds the 64-bit offset into an int by XOR of its two halves, as Long.hashCode does.
      return hash + (int)(offset ^ offset >>> 32);
   }

   @Override
   public final long h(AnimationValues initial, AnimationValues target, AnimationValues velocity) {
      return this.delegate.h(initial, target, velocity) + this.offset;
   }

   @Override
   public final AnimationValues e(long time, AnimationValues initial, AnimationValues target, AnimationValues velocity) {
      long offset = this.offset;
      return time < offset?initial:this.delegate.e(time - offset, initial, target, velocity);
   }

   @Override
   public final AnimationValues f(AnimationValues initial, AnimationValues target, AnimationValues velocity) {
      return this.b(this.h(initial, target, velocity), initial, target, velocity);
   }
}
