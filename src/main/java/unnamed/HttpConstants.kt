package unnamed

/** The request defaults the compiled-form request code reads (and doesn't use). */
object HttpConstants {
    @JvmField
    val defaults = HttpDefaults()
}
