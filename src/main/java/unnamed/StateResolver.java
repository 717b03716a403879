package unnamed;

public abstract class StateResolver {
   public final LazyHolder mutableState;

   public StateResolver(NoArgFunction factory) {
      super();
      this.mutableState = new LazyHolder(factory);
   }

   public HeldValue getState() {
      return this.mutableState;
   }

   // Reuses the previous holder when it still fits the entry, else creates a new one.
   public final HeldValue resolveState(ProvidedEntry entry, HeldValue previous) {
      HeldValue reused = null;
      // A dynamic holder is kept only for a dynamic entry. Its state is updated in place, so
      // anything observing it keeps the same state object.
      if (previous instanceof DynamicHolder) {
         if (entry.dynamic) {
            DynamicHolder holder = (DynamicHolder) previous;
            reused = holder;
            holder.state.setValue(entry.effectiveValue());
         }
      } else if (previous instanceof StaticHolder) {
         // A static holder is kept only for a non-dynamic entry that has a value or an explicit
         // null, and only when that value equals the held one.
         if ((entry.explicitNull || entry.rawValue != null) && !entry.dynamic) {
            Object value = entry.effectiveValue();
            StaticHolder holder = (StaticHolder) previous;
            if (CollectionUtils.areEqual(value, holder.value)) {
               reused = holder;
            }
         }
      } else if (previous instanceof ComputedHolder) {
         entry.getClass();
      }

      // With no reusable holder, a dynamic entry gets new observable state seeded with rawValue.
      // It uses the entry's policy, or structural equality when there is none. Other entries get a
      // StaticHolder.
      if (reused == null) {
         if (entry.dynamic) {
            Object value = entry.rawValue;
            EqualityPolicy policy = (EqualityPolicy) entry.policy;
            EqualityPolicy effectivePolicy = policy == null ? EqualityPolicies.structural : policy;
            ObservableState state = new ObservableState(value, effectivePolicy);
            return new DynamicHolder(state);
         }
         Object value = entry.effectiveValue();
         return new StaticHolder(value);
      }

      return reused;
   }

   public abstract ProvidedEntry createState(Object value);
}
