package unnamed

import androidx.media3.session.CommandButton
import com.google.common.collect.ImmutableList

/** Lists of session command buttons. */
object IconSets {
    @JvmField
    val EMPTY: ImmutableList<CommandButton> = ImmutableList.of()
}
