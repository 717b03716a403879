/*
 * Composable content for the changelog sheet. n takes the composer and changed bits, and inside
 * composer.content it lays out one bulleted Text per entry, in array order, within a padded
 * Column.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The changelog sheet's items: each entry of R.array.changelog as a line of its own. */
class ChangelogItems(private val variant: Int, private val items: Array<String>) : TwoArgLambda {
    override fun n(first: Any?, second: Any?): Any {
        (first as ComposerAdapter).content(second as Int) {
            // verticalScroll lets a long changelog scroll within the sheet, and an empty array
            // draws an empty Column.
            Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
                items.forEach { item -> Text("• $item", Modifier.padding(vertical = 4.dp)) }
            }
        }
        return UnitResult.a
    }
}
