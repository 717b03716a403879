package unnamed;

public final class SuspendingContinuation extends BaseTransform {
   public Object result;
   public int label;
   public final SuspendBlock parent;
   public StateMachine stateMachine;

   public SuspendingContinuation(SuspendBlock parent, BaseTransform completion) {
      super(completion);
      this.parent = parent;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the state machine that this is a resumed call.
      this.label |= Integer.MIN_VALUE;
      return this.parent.execute(null, this);
   }
}
