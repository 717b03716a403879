package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * A cold flow whose body is block, run anew for each collector. The first argument of the
 * compiled form (its lambda arity) is not used.
 */
class FlowBuilder(arity: Int, private val block: FlowBlock) : Flow<Any?> {
    private val flow = flow<Any?> { block.run(this) }

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)
}

/** ItunesFeedLoader's name for FlowBuilder. */
typealias BlockFlow = FlowBuilder

/** The body of a FlowBuilder: emits its values to collector. */
abstract class FlowBlock {
    abstract suspend fun run(collector: FlowCollector<Any?>)
}
