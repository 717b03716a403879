package unnamed

import kotlin.math.abs

object SliderMath {
    /**
     * The tick nearest to value, each tick (a fraction of the track) placed between min and max;
     * value itself when there are no ticks.
     */
    @JvmStatic
    fun snapToTick(value: Float, ticks: FloatArray, min: Float, max: Float): Float =
        ticks.minByOrNull { abs(Interpolation.lerp(min, max, it) - value) }
            ?.let { Interpolation.lerp(min, max, it) } ?: value
}
