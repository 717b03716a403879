package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** One step of a TransformingFlow: what it sends downstream for each upstream value. */
interface StepTransform {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?)
}

/** The state TransformingFlow mode 0 keeps for one collect call. */
class Holder {
    @JvmField
    var value: Any? = null
}

/** TransformingFlow mode 0's collector: each upstream value through the transform, the last one kept in holder. */
class SubscriptionFilterCollector(
    private val holder: Holder,
    private val downstream: FlowCollector<Any?>,
    private val transform: StepTransform,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        holder.value = value
        transform.transform(downstream, value)
    }
}

/** TransformingFlow's other mode: each upstream value through the transform. */
class ItemCollector(private val downstream: FlowCollector<Any?>, private val transform: StepTransform, private val kind: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = transform.transform(downstream, value)
}
