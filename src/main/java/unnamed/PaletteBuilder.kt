package unnamed

import android.graphics.Bitmap
import android.graphics.Color

/** The image a palette is taken from; generate gives its dominant colour, the most common of its pixels in 4-bit-per-channel buckets. */
class PaletteBuilder(@JvmField val bitmap: Bitmap) {
    fun generate(): Int {
        val counts = HashMap<Int, Int>()
        val step = maxOf(1, maxOf(bitmap.width, bitmap.height) / 64)
        for (y in 0 until bitmap.height step step) {
            for (x in 0 until bitmap.width step step) {
                val pixel = bitmap.getPixel(x, y)
                if (Color.alpha(pixel) < 128) continue
                val bucket = (Color.red(pixel) shr 4 shl 8) or (Color.green(pixel) shr 4 shl 4) or (Color.blue(pixel) shr 4)
                counts[bucket] = (counts[bucket] ?: 0) + 1
            }
        }
        val bucket = counts.maxByOrNull { it.value }?.key ?: return Color.BLACK
        return Color.rgb((bucket shr 8 and 15) * 17, (bucket shr 4 and 15) * 17, (bucket and 15) * 17)
    }
}
