package unnamed;

import android.content.Context;

/** The device services the player screen's keys use: the audio manager. */
public final class DeviceHelper extends AudioHolder {
    public DeviceHelper(Context context) {
        super(context.getSystemService(Context.AUDIO_SERVICE));
    }
}
