package unnamed

import android.content.Context
import java.lang.ref.WeakReference

/**
 * What the current screen offers in the activity's options and context menus.
 */
interface MenuSource

/**
 * A menu built from entries; the activity adds them with numeric shortcuts 1-9 and runs the
 * chosen entry's action. The context is held weakly so a kept menu does not keep the activity.
 */
class DynamicMenu(
    val activityRef: WeakReference<Context>,
    val entries: List<MenuEntry>,
) : MenuSource

class MenuEntry(val itemId: Int, val titleRes: Int, val action: MenuAction)

fun interface MenuAction {
    fun perform()
}
