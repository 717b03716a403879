package unnamed

import androidx.compose.material3.Text

/** The episode page's play button's label: Resume while the episode plays, else Play. */
class EpisodeButtonLabel(private val resumeLabel: String, private val playLabel: String, private val playing: Boolean) : TwoArgFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (p1 as ComposerAdapter).content { Text(if (playing) resumeLabel else playLabel) }
        return UnitValue.INSTANCE
    }
}
