/*
 * Client-side binder stub that packs a callback code and an optional Bundle into a Parcel and
 * sends it one-way to the remote binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackProxy implements CallbackChannel {
    public IBinder remote;

    @Override
    public final void sendCallback(int callbackCode, Bundle data) throws RemoteException {
        Parcel parcel = Parcel.obtain();

        try {
            // The token, the int and the typed Bundle must be written in this order for the
            // receiver to read them back; writeTypedObject writes a null marker when data is null.
            parcel.writeInterfaceToken(CallbackChannel.DESCRIPTOR);
            parcel.writeInt(callbackCode);
            parcel.writeTypedObject(data, 0);
            // Code 1 with flag 1 (FLAG_ONEWAY) expects no reply, so no reply parcel is passed. The
            // request parcel is recycled in finally even if transact throws.
            this.remote.transact(1, parcel, (Parcel) null, 1);
        } finally {
            parcel.recycle();
        }

    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
