package unnamed

import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/** The player screen's menu: the entries its menu coroutine sets, and whether the menu shows. */
class VolumeViewModel(context: Context) : MenuState(WeakReference(context), emptyList()) {
    @JvmField
    val volumeVisible = MutableStateFlow(false)
}
