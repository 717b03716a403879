package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextLocaleSourceTest {

    @Test
    fun pendingInstallIsSeenByEveryStoreUntilItsKeyIsRemoved() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val settings = ContextLocaleSource(context)
        assertNull(settings.installState.first())

        settings.dispatcher.edit { it[PreferenceKeys.STORED_INDEX] = 5 }
        // A store made elsewhere (another screen, the next launch) reads the same file.
        val nextLaunch = ContextLocaleSource(context)
        assertEquals(5, nextLaunch.installState.first())

        // What the launch handler does once the installed update has been handled.
        nextLaunch.dispatcher.edit { it.remove(PreferenceKeys.STORED_INDEX) }
        assertNull(settings.installState.first())
    }
}
