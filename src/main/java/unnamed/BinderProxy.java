package unnamed;

import android.os.IBinder;

/**
 * Passes the binder, descriptor and code unchanged to up5.
 */
public final class BinderProxy extends up5 {

    public BinderProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}
