package com.client.podlp.services

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The device's audio output for the playback tests: Robolectric's AudioTrack counts every frame
 * written as played at once, so a player would race through an episode; this one plays the frames
 * in real time, as the phone's clock moves on, while the track is playing.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack

    private var playedNanos = 0L
    private var playingSince = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.elapsedRealtimeNanos()
        val playing = track.playState == AudioTrack.PLAYSTATE_PLAYING
        if (playing && playingSince < 0) playingSince = now
        if (!playing && playingSince >= 0) {
            playedNanos += now - playingSince
            playingSince = -1
        }
        val nanos = playedNanos + if (playingSince >= 0) now - playingSince else 0
        val frames = nanos / 1_000_000 * track.sampleRate / 1000
        return minOf(super.getPlaybackHeadPosition().toLong(), frames).toInt()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedNanos = 0
        playingSince = if (track.playState == AudioTrack.PLAYSTATE_PLAYING) SystemClock.elapsedRealtimeNanos() else -1
    }
}
