package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

/**
 * The meaning of first, second, third and flag depends on kind. The two constructors differ only
 * in parameter order, so callers must pass arguments in the order of the one they use.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public DispatchTask(Object obj, Object obj2, Object obj3, boolean z, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flag = z;
    }

    public DispatchTask(Object obj, boolean z, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first;
                boolean z = this.flag;
                PlayerHolder playerHolder = (PlayerHolder) this.second;
                PlayerIdHolder playerIdHolder = (PlayerIdHolder) this.third;
                MetricsListener metricsListener = MetricsListener.create(context);
                // When no listener can be created, the player and the id holder are both left
                // untouched.
                if (metricsListener == null) {
                    Logs.warn("MediaMetricsService unavailable.");
                    return;
                }
                // flag only controls whether the listener is attached to the player's analytics.
                // The session id is stored either way.
                if (z) {
                    PlayerCore player = playerHolder.player;
                    player.getClass();
                    player.analytics.addListener(metricsListener);
                }
                LogSessionId logSessionId = metricsListener.sessionId();
                // The id is written under the holder's monitor, so readers locking the same holder
                // see a complete write.
                synchronized (playerIdHolder) {
                    SessionIdSlot sessionIdSlot = playerIdHolder.session;
                    sessionIdSlot.getClass();
                    sessionIdSlot.set(logSessionId);
                    return;
                }
            case 1:
                ((SessionController) this.first).dispatch((SessionRequest) this.second, (RequestResult) this.third, this.flag);
                return;
            case 2:
                androidx.media3.session.c cVar = (androidx.media3.session.c) this.first;
                boolean z2 = this.flag;
                ControllerHandle controller = (ControllerHandle) this.second;
                Runnable runnable = (Runnable) this.third;
                SessionCore sessionCore = cVar.g;
                notifyController:
                if (z2) {
                    CustomCommand command = new CustomCommand("androidx.media3.session.NOTIFICATION_DISMISSED_EVENT_KEY", Bundle.EMPTY);
                    try {
                        ControllerRecord record = sessionCore.controllers.find(controller);
                        int i;
                        // With a record, its command value is sent. An unrecorded controller
                        // accepted by h() gets 0. Any other controller skips the send but still
                        // reaches the run and release below.
                        if (record != null) {
                            i = record.commandsFor(androidx.media3.session.c.E).value;
                        } else if (cVar.h(controller)) {
                            i = 0;
                            FutureUtils.completed(new ResultCode(0));
                        } else {
                            FutureUtils.completed(new ResultCode(-100));
                            break notifyController;
                        }
                        ControllerCallback callback = controller.callback;
                        if (callback != null) {
                            callback.sendCommand(i, command);
                        }
                    } catch (DeadObjectException unused) {
                        // A dead controller is dropped from the registry instead of being retried.
                        sessionCore.controllers.remove(controller);
                        FutureUtils.completed(new ResultCode(-100));
                    } catch (RemoteException e) {
                        Logs.warn("Exception in ".concat(String.valueOf(controller)), e);
                        FutureUtils.completed(new ResultCode(-1));
                    }
                }
                // The runnable and the release run on every path, including when flag is false and
                // when the send fails.
                runnable.run();
                sessionCore.controllers.release(controller);
                return;
            default:
                CrashReporter crashReporter = (CrashReporter) this.first;
                CrashEvent crashEvent = (CrashEvent) this.second;
                SessionMeta sessionMeta = (SessionMeta) this.third;
                boolean z3 = this.flag;
                // The result of isLoggable is discarded, so the write below always happens.
                Log.isLoggable("FirebaseCrashlytics", 3);
                ((EventStore) crashReporter.store).writeEventAndPrune(crashEvent, sessionMeta.sessionId, z3);
                return;
        }
    }
}
