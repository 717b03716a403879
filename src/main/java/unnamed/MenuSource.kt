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
open class MenuState(
    val activityRef: WeakReference<Context>,
    entries: List<MenuItem>,
) : MenuSource {
    var entries: List<MenuItem> = entries
        private set

    /** Replaces the entries; the menu shows them the next time it opens. */
    fun setItems(items: List<MenuItem>) {
        entries = items
    }
}

/** The menu under the name the activity gives it. */
typealias DynamicMenu = MenuState

class MenuItem(val itemId: Int, val titleRes: Int, val action: MenuAction) {
    /** An entry whose id is its title. */
    constructor(titleRes: Int, action: MenuAction) : this(titleRes, titleRes, action)

    companion object
}

/** A menu entry under the name the home screen gives it. */
typealias MenuEntry = MenuItem

fun interface MenuAction {
    fun perform()
}
