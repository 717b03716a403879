package unnamed;

import android.os.RemoteException;

/**
 * owner and payload are typed Object because the two constructors store different pairs. a needs
 * the session/state constructor and d the listener/controller one; otherwise their casts throw
 * ClassCastException.
 */
public final class MediaSessionCallback implements cy2, ny2 {
    public final Object owner;
    public final Object payload;
    public final boolean completeRange;
    public final boolean paginate;

    /**
     * The controller is stored as payload, and d reads its field c.
     */
    public MediaSessionCallback(yi4 listener, boolean completeRange, boolean paginate, kx2 controller) {
         this.owner = listener;
         this.completeRange = completeRange;
         this.paginate = paginate;
         this.payload = controller;
    }

    @Override
    public void a(kx2 controller) {
        androidx.media3.session.d session = (androidx.media3.session.d) owner;
        lw2 state = (lw2) payload;
        w0 future = session.g.r(controller, t22.s(state), -1, -9223372036854775807L);

        future.a(new lp1(future, new gg0(session, controller, this.completeRange, this.paginate), 0), gz0.INSTANCE);
    }

    @Override
    public void d(jx2 callback, int i) throws RemoteException {
        yi4 listener = (yi4) owner;
        int i2 = ((kx2) payload).c;
        callback.m(i, listener, completeRange, paginate, i2);
    }

    public MediaSessionCallback(androidx.media3.session.d session, lw2 state, boolean completeRange, boolean paginate) {
        this.owner = session;
        this.payload = state;
        this.completeRange = completeRange;
        this.paginate = paginate;
    }
}
