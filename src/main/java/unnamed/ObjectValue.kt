package unnamed

import androidx.compose.runtime.DisposableEffectScope

/** The scope a disposable effect's body gets ([disposableEffect]): Compose's DisposableEffectScope. */
class ObjectValue(@JvmField val scope: DisposableEffectScope)
