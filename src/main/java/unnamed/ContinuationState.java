/*
 * Resumption record for a suspending call on owner. It stores the value it is resumed with and
 * re-enters owner.call with itself.
 */
package unnamed;

public final class ContinuationState extends SuspendContext {
   public SuspendingOwner parent;
   public int index;
   public int flags;
   public Object result;
   public final SuspendingOwner owner;

   public ContinuationState(SuspendingOwner owner, SuspendContext completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object continueWith(Object result) {
      this.result = result;
      // Sets the sign bit of flags before re-entering owner.call, leaving the other bits
      // unchanged.
      this.flags |= Integer.MIN_VALUE;
      return this.owner.call(this);
   }
}
