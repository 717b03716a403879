/*
 * A modifier element that holds a payload and a kind number. In the three members shown, both
 * branches of every switch do the same thing, so kind does not change any result here.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TypedDispatcher implements ModifierElement {
   public final Payload payload;
   /**
    * Read by the switches below; any value goes to the same code.
    */
   public final int kind;

   /**
    * lessonDispatcher becomes payload and otherBadEdit2 becomes kind.
    */
   public TypedDispatcher(Payload lessonDispatcher, int otherBadEdit2) {
      super();
      this.kind = otherBadEdit2;
      this.payload = lessonDispatcher;
   }

   /**
    * Tests only this element: the predicate is called once with this. Its result is unboxed from
    * Boolean, so a null result throws NullPointerException.
    */
   @Override
   public final boolean all(Function1 predicate) {
      switch (this.kind) {
         case 0:
            return (Boolean) predicate.invoke(this);
         default:
            return (Boolean) predicate.invoke(this);
      }
   }

   /**
    * Merging with the given parameters is left wholly to ObjectUtils.combine, with this element
    * passed first.
    */
   @Override
   public final TextSpanParams apply(TextSpanParams otherBadEdit) {
      switch (this.kind) {
         case 0:
            TextSpanParams merged = ObjectUtils.combine(this, otherBadEdit);
            return merged;
         default:
            TextSpanParams combined = ObjectUtils.combine(this, otherBadEdit);
            return combined;
      }
   }

   /**
    * Folds this single element: the visitor gets the incoming accumulator first and this element
    * second, and its return value is the result.
    */
   @Override
   public final Object accept(Function2 visitor, Object arg) {
      switch (this.kind) {
         case 0:
            return visitor.invoke(arg, this);
         default:
            return visitor.invoke(arg, this);
      }
   }
}
