package unnamed

import android.content.Context
import com.client.podlp.R

/** A directory category: its iTunes genre id (a) and its name (b). */
class GenreCategory(@JvmField val a: Int, @JvmField val b: String) {
    companion object {
        /** The categories of res/raw/genres.txt, one "id name" a line, in its order. */
        fun all(context: Context): List<GenreCategory> =
            context.resources.openRawResource(R.raw.genres).bufferedReader().readLines()
                .filter { it.isNotBlank() }
                .map { line -> GenreCategory(line.substringBefore(' ').toInt(), line.substringAfter(' ')) }
    }
}
