package unnamed

import android.content.Context
import com.client.podlp.R

/** A directory category: its iTunes genre id (a) and its name (b). */
class j30(@JvmField val a: Int, @JvmField val b: String) {
    companion object {
        /** The categories of res/raw/genres.txt, one "id name" a line, in its order. */
        fun all(context: Context): List<j30> =
            context.resources.openRawResource(R.raw.genres).bufferedReader().readLines()
                .filter { it.isNotBlank() }
                .map { line -> j30(line.substringBefore(' ').toInt(), line.substringAfter(' ')) }
    }
}
