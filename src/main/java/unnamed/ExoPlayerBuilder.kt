/*
 * Mutable player settings that build turns into an ExoPlayer through ExoPlayer.Builder. Each call
 * to build makes a new player from the values current at that moment.
 */
package unnamed

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.source.MediaSource
import com.google.common.base.Supplier

/**
 * The settings PlaybackService gathers for its player; ExoPlayerImpl builds the ExoPlayer from
 * them. buildCalled is raised once the settings are final.
 */
class ExoPlayerBuilder(val context: Context) {
    var buildCalled = false
    var mediaSourceFactorySupplier: Supplier<*>? = null
    var loadControlSupplier: Supplier<*>? = null
    var audioAttributes: AudioAttributes = AudioAttributes.DEFAULT
    var handleAudioFocus = false
    var handleAudioBecomingNoisy = false

    fun build(): ExoPlayer {
        val builder = ExoPlayer.Builder(context)
        // A null supplier keeps the builder's default factory. A supplier that yields another type
        // fails the cast with ClassCastException while building.
        mediaSourceFactorySupplier?.let { builder.setMediaSourceFactory(it.get() as MediaSource.Factory) }
        loadControlSupplier?.let { builder.setLoadControl(it.get() as LoadControl) }
        // The focus flag goes in with the attributes, so audio focus is handled only if
        // handleAudioFocus was set before build.
        builder.setAudioAttributes(audioAttributes, handleAudioFocus)
        builder.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy)
        return builder.build()
    }
}
