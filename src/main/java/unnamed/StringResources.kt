/*
 * Reads string resources by calling Compose's stringResource inside the composer's content block
 * and returning the text it captured.
 */
package unnamed

import androidx.compose.ui.res.stringResource

object StringResources {
    @JvmStatic
    fun stringResource(id: Int, composer: ComposerAdapter): String {
        var text = ""
        composer.content { text = stringResource(id) }
        return text
    }

    /** The same lookup under the name settings rows use. */
    @JvmStatic
    fun get(id: Int, composer: ComposerAdapter): String = stringResource(id, composer)

    /**
     * The args are spread into String.format. For example, a resource "%1$d episodes" with args
     * [3] gives "3 episodes".
     */
    @JvmStatic
    fun stringResource(id: Int, args: Array<Any?>, composer: ComposerAdapter): String = String.format(stringResource(id, composer), *args)
}
