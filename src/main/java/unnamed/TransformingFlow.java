/*
 * Wraps an upstream Flow so that each collect feeds items through a StepTransform before they
 * reach the downstream collector. Mode picks which of two collector types does the wrapping.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    /**
     * 0 selects SubscriptionFilterCollector; every other value selects ItemCollector.
     */
    public final int mode;
    public final Flow upstream;
    public final StepTransform transform;

    public TransformingFlow(Flow upstream, StepTransform transform, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // A new Holder per collect keeps its state separate between independent
                // collections of the same flow.
                Holder holder = new Holder();
                Flow upstream = this.upstream;
                SubscriptionFilterCollector subscriptionFilterCollector =
                        new SubscriptionFilterCollector(holder, collector, this.transform, 1);
                Object collected = upstream.collect(subscriptionFilterCollector, continuation);
                UnitValue unitValue = UnitValue.INSTANCE;
                // COROUTINE_SUSPENDED is passed back unchanged when the upstream suspends;
                // otherwise collection completes with Unit.
                if (collected != SuspendMarker.COROUTINE_SUSPENDED) {
                    return unitValue;
                }
                return collected;
            default:
                Flow upstream2 = this.upstream;
                ItemCollector itemCollector = new ItemCollector(collector, this.transform, 3);
                Object collected2 = upstream2.collect(itemCollector, continuation);
                UnitValue unitValue2 = UnitValue.INSTANCE;
                if (collected2 != SuspendMarker.COROUTINE_SUSPENDED) {
                    return unitValue2;
                }
                return collected2;
        }
    }
}
