package unnamed;

import android.net.NetworkRequest;

import androidx.work.impl.utils.NetworkRequestCompat;

/** The platform network request a piece of work asks for, or none (WorkManager's NetworkRequestCompat). */
public final class NetworkRequestSpec {
    public final NetworkRequestCompat real;

    public NetworkRequestSpec(NetworkRequest request) {
        this.real = new NetworkRequestCompat(request);
    }
}
