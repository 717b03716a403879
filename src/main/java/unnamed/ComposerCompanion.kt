package unnamed

/**
 * The runtime composer's companion: [Empty] marks a slot nothing was remembered in, as
 * rememberedValue gives it (the one marker [vd0.a], also [ComposerEmpty.EMPTY]).
 */
object ComposerCompanion {
    @JvmField
    val Empty: Any = vd0.a
}
