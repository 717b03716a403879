package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The soft-key bar drawn under a screen: the labels of the left, center and right slots, and the
 * action each slot's key runs (the left soft key, the centre key, the right soft key).
 */
class SoftKeyBar : PaddingValues {
    private val labels = mapOf("left" to mutableStateOf(""), "center" to mutableStateOf(""), "right" to mutableStateOf(""))
    private val actions = HashMap<String, MenuAction>()

    override fun update(left: String?, center: String?, right: String?) {
        left?.let { labels.getValue("left").value = it }
        center?.let { labels.getValue("center").value = it }
        right?.let { labels.getValue("right").value = it }
    }

    override fun setAction(slot: String, action: MenuAction) {
        actions[slot] = action
    }

    /** Runs the slot's action; false when the slot has none. */
    fun press(slot: String): Boolean {
        val action = actions[slot] ?: return false
        action.perform()
        return true
    }

    @Composable
    fun Bar(modifier: Modifier = Modifier) {
        Row(modifier.fillMaxWidth().padding(horizontal = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            for (slot in listOf("left", "center", "right")) {
                Text(labels.getValue(slot).value, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
