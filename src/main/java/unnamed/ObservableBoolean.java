package unnamed;

public final class ObservableBoolean implements ModifierElement {
   public final MutableState state;

   public ObservableBoolean(boolean initialValue) {
      this.state = StateFactory.createState(initialValue);
   }

   @Override
   public final boolean any(Mapper predicate) {
      return (Boolean) predicate.invoke(this);
   }

   @Override
   public final Object foldIn(SuspendFunction operation, Object initial) {
      return operation.invoke(initial, this);
   }

   @Override
   public final TextSpanParams then(TextSpanParams other) {
      return StringBuilderUtil.chain(this, other);
   }
}
