package com.client.podlp.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.client.podlp.R
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.awaitScreenTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscribeActivityTest {
    /**
     * Frames run only as the test moves the clock: the subscribing view's progress indicator
     * animates for ever, and an unpaused Choreographer would keep the looper busy with it.
     */
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    private var controller: ActivityController<SubscribeActivity>? = null

    private fun start(link: String): SubscribeActivity {
        val started = Robolectric.buildActivity(SubscribeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        controller = started
        return started.get()
    }

    /**
     * Closes the screen and lets its last frames run, so that no frame the next test needs is
     * left pending in Compose's main-thread dispatcher, which outlives a test; closes the
     * database the screen opened.
     */
    @After
    fun closeScreen() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    private fun errorTexts(activity: SubscribeActivity) = listOf(
        activity.getString(R.string.error),
        activity.getString(R.string.subscribe_podcast_not_found),
        activity.getString(R.string.back)
    )

    @Test
    fun shareLinkWithoutPodcastIdShowsTheError() {
        val activity = start("https://share.example/")
        assertEquals(errorTexts(activity), awaitScreenTexts(activity) { it == errorTexts(activity) })
    }

    @Test
    fun linkWithoutHostShowsTheError() {
        val activity = start("not a link")
        assertEquals(errorTexts(activity), awaitScreenTexts(activity) { it == errorTexts(activity) })
    }

    @Test
    fun feedLinkWithoutPathShowsTheError() {
        val activity = start("https://subscribeonandroid.com/")
        assertEquals(errorTexts(activity), awaitScreenTexts(activity) { it == errorTexts(activity) })
    }

    @Test
    fun shareLinkWithPodcastIdShowsSubscribing() {
        val activity = start("https://share.example/123")
        val subscribing = listOf(activity.getString(R.string.subscribing_to_podcast))
        assertEquals(subscribing, awaitScreenTexts(activity) { it == subscribing })
    }
}
