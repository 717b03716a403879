package unnamed

/** The runtime composer's companion: [Empty] marks a slot nothing was remembered in. */
object ComposerCompanion {
    @JvmField
    val Empty: Any = androidx.compose.runtime.Composer.Empty
}
