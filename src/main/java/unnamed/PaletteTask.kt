package unnamed

import android.graphics.Bitmap
import android.os.AsyncTask

/** Takes the palette off the calling thread and hands its colour to the listener. */
@Suppress("DEPRECATION")
class PaletteTask(private val builder: PaletteBuilder, private val listener: PaletteListener) : AsyncTask<Bitmap, Void, Int>() {
    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Bitmap): Int = builder.generate()

    @Deprecated("AsyncTask")
    override fun onPostExecute(result: Int) = listener.onGenerated(result)
}
