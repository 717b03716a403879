package unnamed

/**
 * The runtime composer's companion: [Empty] marks a slot nothing was remembered in, as
 * rememberedValue gives it (the one marker [EmptySlot.a], also [ComposerEmpty.EMPTY]).
 */
object ComposerCompanion {
    @JvmField
    val Empty: Any = EmptySlot.a
}
