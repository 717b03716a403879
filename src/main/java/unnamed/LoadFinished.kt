package unnamed

/** The featured podcasts flow's last emission: nothing more comes. */
class LoadFinished private constructor() {
    companion object {
        @JvmField
        val INSTANCE = LoadFinished()
    }
}
