package unnamed

class FloatValueCoroutine(val state: ScrollNodeState) {

    // Runs the node's offset action with (0, value) and returns the y part of its result
    suspend operator fun invoke(value: Float): Float {
        val config = state.node.config
        // Throws IllegalStateException if the node has no offset action.
        val action = checkNotNull(config.entries.get(NodeActions.offsetAction) as (suspend (PackedOffset) -> PackedOffset)?)
        state.node.config.getValue(NodeProperties.range)
        // x=0 goes in the high 32 bits and value in the low ones. For example, 1.0f packs to
        // 0x000000003F800000.
        val packed = (0.0f.toRawBits().toLong() shl 32) or (value.toRawBits().toLong() and 0xffffffffL)
        val result = action(PackedOffset(packed))
        return Float.fromBits((result.packedValue and 0xffffffffL).toInt())
    }
}
