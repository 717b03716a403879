/*
 * Has two roles, chosen by the constructor. Built from a SystemTimeSource, it is a position clock.
 * start anchors elapsed realtime, and getOffset adds the scaled time since that anchor to baseMs.
 * Built from a PreferenceStore and key, it caches a long preference that restore reads once and
 * save writes back. clock, settings and startRealtime hold different types in each role, so only
 * the methods of the matching role can be called.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Objects;

public final class PositionClock implements StateHolder {
    public final Object clock;
    public long baseMs;
    public Object settings;
    public long startRealtime;
    public boolean started;

    public PositionClock(PreferenceStore store, String key, long defaultValue) {
        Objects.requireNonNull(store);
        this.settings = store;
        CollectionUtils.checkNotEmpty(key);
        this.clock = key;
        this.baseMs = defaultValue;
    }

    @Override
    public PlaybackRate getBuffer() {
        return (PlaybackRate) this.settings;
    }

    @Override
    public void setBuffer(ClockRate rate) {
        if (this.started) {
            // Elapsed time is folded into baseMs at the old rate before the rate is replaced, so
            // the position does not jump.
            resetPosition(getOffset());
        }
        this.settings = rate;
    }

    @Override
    public long getOffset() {
        long position = this.baseMs;
        if (this.started) {
            ((SystemTimeSource) this.clock).getClass();
            long elapsed = SystemClock.elapsedRealtime() - this.startRealtime;
            PlaybackRate rate = (PlaybackRate) this.settings;
            // At speed 1.0 the elapsed milliseconds go through TimeUtils.msToUs. Otherwise they
            // are multiplied by usPerMs; for example, 2000 ms at 1500 adds 3,000,000.
            if (rate.speed == 1.0f) {
                elapsed = TimeUtils.msToUs(elapsed);
            } else {
                elapsed *= rate.usPerMs;
            }
            position += elapsed;
        }
        return position;
    }

    @Override
    public boolean isEnded() {
        return false;
    }

    public void resetPosition(long position) {
        this.baseMs = position;
        if (this.started) {
            ((SystemTimeSource) this.clock).getClass();
            this.startRealtime = SystemClock.elapsedRealtime();
        }
    }

    public void start() {
        if (this.started) {
            return;
        }
        ((SystemTimeSource) this.clock).getClass();
        this.startRealtime = SystemClock.elapsedRealtime();
        this.started = true;
    }

    public PositionClock(SystemTimeSource timeSource) {
        this.clock = timeSource;
        this.settings = PlaybackRate.DEFAULT;
    }

    public long restore() {
        // The first call reads the preference, using baseMs as the default. Later calls return the
        // cached value.
        if (!this.started) {
            this.started = true;
            this.startRealtime = ((PreferenceStore) this.settings).getPreferences().getLong((String) this.clock, this.baseMs);
        }
        return this.startRealtime;
    }

    public void save(long value) {
        SharedPreferences.Editor editor = ((PreferenceStore) this.settings).getPreferences().edit();
        // apply writes asynchronously, while the cached value is updated at once.
        editor.putLong((String) this.clock, value).apply();
        this.startRealtime = value;
    }
}
