package unnamed

import com.google.common.base.Supplier

/**
 * Supplies a player part from what the service configured: kind 2 the load control of a
 * LoadControlConfig, kind 3 the media source factory of a MediaSourceFactoryBuilder.
 */
class ProviderHolder(private val kind: Int, private val value: Any) : Supplier<Any> {
    override fun get(): Any = when (kind) {
        2 -> (value as LoadControlConfig).loadControl
        3 -> (value as MediaSourceFactoryBuilder).factory
        else -> value
    }
}
