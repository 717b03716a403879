package unnamed

/**
 * The check that playback goes to a suitable audio output (Wear OS). The app never asks for it, so
 * its player holds none and there is nothing to switch off.
 */
class OutputChecker private constructor() {
    companion object {
        @JvmStatic
        fun disable(checker: OutputChecker) {}
    }
}
