package unnamed

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry

object ClipEntries {
    /** A clipboard entry holding the text, plain. */
    @JvmStatic
    fun fromText(text: StyledText): ClipEntry = ClipEntry(ClipData.newPlainText("", text.text))
}
