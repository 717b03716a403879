package unnamed

/**
 * The runtime's node Updater: applies a setter to the node being composed when the value is new
 * (set) or on every pass (update). An instance holds one setter, as Java code passes them
 * ([UiNodeSetters]).
 */
class NodeUpdater(@JvmField val setter: Any) {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun set(composer: ComposerAdapter, setter: Any, value: Any?) {
            val real = composer.real
            if (real.inserting || real.rememberedValue() != value) {
                real.updateRememberedValue(value)
                real.apply(value, setter as Any.(Any?) -> Unit)
            }
        }

        @JvmStatic
        fun setKey(composer: ComposerAdapter, hash: Int, setter: Any) = set(composer, setter, hash)

        @JvmStatic
        fun updateKeyHash(composer: ComposerAdapter, hash: Int, setter: Any) = set(composer, setter, hash)

        @JvmStatic
        fun runHook(composer: ComposerAdapter, hook: NodeHook) = update(composer, hook.block)

        @JvmStatic
        fun init(composer: ComposerAdapter, hook: NodeHook) = update(composer, hook.block)

        @JvmStatic
        fun setHash(composer: ComposerAdapter, hash: Int, setter: Any) = set(composer, setter, hash)

        /** Applies block on every pass. */
        @JvmStatic
        fun apply(composer: ComposerAdapter, block: Any) = update(composer, block)

        @JvmStatic
        fun setCompositeKeyHash(composer: ComposerAdapter, hash: Int, setter: Any) = set(composer, setter, hash)

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun update(composer: ComposerAdapter, block: Any) {
            composer.real.apply<Unit, Any>(Unit) { (block as Any.() -> Unit)(this) }
        }
    }
}
