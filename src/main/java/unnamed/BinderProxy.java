package unnamed;

import android.os.IBinder;

/**
 * Passes the binder, descriptor and code unchanged to AidlProxy.
 */
public final class BinderProxy extends AidlProxy {

    public BinderProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
