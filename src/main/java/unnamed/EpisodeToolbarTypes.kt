package unnamed

/*
 * The names EpisodeToolbarLambda gives what it hands on to its soft keys. Nothing in the tree
 * starts that lambda (no composable launches it), so the player state and actions it carries have
 * no maker here: they are named only, and its centre key's own body is not in the tree.
 */

/** The app's navigation controller under EpisodeToolbarLambda's name: every AppNavController is one. */
interface Navigator

/** The player's state that EpisodeToolbarLambda hands to its centre key. */
interface PlayerState

/** The actions that EpisodeToolbarLambda hands to its centre key. */
interface ActionsHolder

/** The centre key's action; its body is not in the tree. */
class CenterToolbarContent(
    private val playerState: PlayerState?,
    private val navigator: Navigator?,
    private val actions: ActionsHolder?,
    private val episodeState: MutableStateFlow?,
    private val contentState: MutableStateFlow?,
) : NoArgLambda {
    override fun b(): Any? = throw UnsupportedOperationException("the toolbar's centre key: its body is not in the tree")
}

/** The right key's action: ng's navigation by kind, under EpisodeToolbarLambda's name. */
class RightToolbarContent(navigator: Navigator, kind: Int) : NoArgLambda by ng(navigator as AppNavController, kind)
