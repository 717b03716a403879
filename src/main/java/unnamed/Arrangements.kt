package unnamed

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField
    val center: Arrangement.HorizontalOrVertical = Arrangement.Center
}
