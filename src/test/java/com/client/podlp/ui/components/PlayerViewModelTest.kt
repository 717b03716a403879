/*
 * Builds a PlayerViewModel on the Robolectric application and checks three of its rules through
 * its state values and the shadowed AudioManager: the sleep timer's run and replacement, mute
 * toggling on the music stream, and a hardware key broadcast that may mute only once a second.
 * Time moves only when a test idles the main looper, so every timer check follows an explicit idle
 * step. Each test builds its own model, after the @Before hook has blocked binding to the playback
 * service. The @After hook closes and clears both database singletons.
 */
package com.client.podlp.ui.components

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.mutableLongStateOf
import com.client.podlp.ui.screens.ThrottledPlayerReceiver
import android.media.AudioManager
import android.os.Looper
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.PodcastDatabase
import com.client.podlp.services.PlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SleepMinutes
import unnamed.SleepOff
import java.time.Duration

/**
 * The player's own rules, on a view model built as the app builds it. The playback service is
 * declared unbindable, so the media controller never connects; the rules below do not need it.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Tests set the music volume here before building the model, so the model starts from a known
     * stream state.
     */
    private val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Before
    fun noPlaybackService() {
        // Robolectric then refuses a bind to PlaybackService, so no controller connects and only
        // the model's own state is exercised.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
    }

    @After
    fun closeDatabases() {
        AppDatabase.INSTANCE?.close()
        // Nulling INSTANCE after close keeps the next test from finding a closed database in the
        // singleton.
        AppDatabase.INSTANCE = null
        PodcastDatabase.INSTANCE?.close()
        PodcastDatabase.INSTANCE = null
    }

    /**
     * Advances the main looper's clock by whole minutes and runs every task due in that span, so
     * the timer's delays pass without real waiting.
     */
    private fun idleFor(minutes: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes))

    @Test
    fun aSleepTimerRunsOutAfterItsMinutesAndAReplacedOneNeverFires() {
        val model = PlayerViewModel(app)

        model.setSleepTimer(SleepMinutes(10))
        assertEquals(SleepMinutes(10), model.sleepTimer.value)
        // 10 minutes × 60,000 ms gives the 600,000 ms the model reports while the timer is on.
        assertEquals(600_000L, model.sleepTimerMillis.value)

        // Chosen again after 5 minutes: the first timer must not end the new one at minute 10.
        idleFor(5)
        model.setSleepTimer(SleepMinutes(10))
        // The second timer started at minute 5, so minute 11 is past the first timer's end (10)
        // but short of the new one's (15).
        idleFor(6)
        assertEquals(SleepMinutes(10), model.sleepTimer.value)
        // The reported time is the chosen length, not a countdown, so it stays 600,000 ms.
        assertEquals(600_000L, model.sleepTimerMillis.value)

        // Four more minutes reach minute 15, the second timer's end.
        idleFor(4)
        assertEquals(SleepOff, model.sleepTimer.value)
        assertNull(model.sleepTimerMillis.value)

        // Turning a running timer off clears its time at once.
        model.setSleepTimer(SleepMinutes(30))
        model.setSleepTimer(SleepOff)
        assertEquals(SleepOff, model.sleepTimer.value)
        assertNull(model.sleepTimerMillis.value)
    }

    @Test
    fun muteTogglesTheMusicStreamAndFollowsChangesMadeElsewhere() {
        // Volume 7 is set before the model exists, so the model starts unmuted and the later
        // unmute can be checked to bring back 7.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        val model = PlayerViewModel(app)
        // volumeState reads true when the stream is muted, as the toggles below show.
        assertFalse(model.volumeState.value)

        model.toggleMute()
        assertTrue(audioManager.isStreamMute(AudioManager.STREAM_MUSIC))
        assertTrue(model.volumeState.value)

        model.toggleMute()
        assertFalse(audioManager.isStreamMute(AudioManager.STREAM_MUSIC))
        assertFalse(model.volumeState.value)
        assertEquals(7, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))

        // Muted outside the app: the volume broadcast brings the player's state in line.
        shadowOf(audioManager).setIsStreamMute(AudioManager.STREAM_MUSIC, true)
        app.sendBroadcast(Intent("android.media.VOLUME_CHANGED_ACTION"))
        // Broadcast delivery is queued on the main looper, so idling runs the model's receiver
        // before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.volumeState.value)
    }

    @Test
    fun aVendorSpeakerKeyMutesAtMostOnceASecond() {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        val model = PlayerViewModel(app)
        // The receiver starts from a state value of 0.
        val receiver = ThrottledPlayerReceiver(mutableLongStateOf(0L), model)
        app.registerReceiver(receiver, IntentFilter("com.sonim.intent.action.PHONE_SPEAKER_KEY"), Context.RECEIVER_EXPORTED)

        app.sendBroadcast(Intent("com.sonim.intent.action.PHONE_SPEAKER_KEY"))
        // Both presses arrive at the same moment; had the second one toggled too, mute would be
        // undone, so a muted stream shows it was dropped.
        app.sendBroadcast(Intent("com.sonim.intent.action.PHONE_SPEAKER_KEY"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.volumeState.value)
        assertTrue(audioManager.isStreamMute(AudioManager.STREAM_MUSIC))
    }
}
