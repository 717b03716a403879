package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

/**
 * One class serves three callbacks, and the payload type depends on which one runs: a transport
 * context for apply, a pending session for writeSession, and a media entry for dispatchCommand.
 */
public final class TransportContextUpdater implements DatabaseFunction, SessionTask, CommandHandler {
    public final long nextRequestMs;
    public final Object payload;

    public TransportContextUpdater(long j, TransportContextClientAnalytics context) {
        this.nextRequestMs = j;
        this.payload = context;
    }

    public TransportContextUpdater(Object payload, long nextRequestMs) {
        this.payload = payload;
        this.nextRequestMs = nextRequestMs;
    }

    @Override
    public Object apply(Object p0) {
        String[] strArr = new String[2];
        TransportContextClientAnalytics transportContext = (TransportContextClientAnalytics) payload;
        SQLiteDatabase database = (SQLiteDatabase) p0;

        ContentValues contentValues = new ContentValues();
        contentValues.put("next_request_ms", Long.valueOf(nextRequestMs));

        String str = strArr[0] = transportContext.backendName;

        EventPriority priority = transportContext.priority;
        // Priority is stored as its int value, so the where argument and the inserted column
        // match.
        strArr[1] = String.valueOf(PriorityValues.toInt(priority));
        // Acts as an upsert: update the row for this backend and priority, and when no row
        // matched, insert one with the key columns added.
        if (database.update("transport_contexts", contentValues, "backend_name = ? and priority = ?", strArr) < 1) {
            contentValues.put("backend_name", str);
            contentValues.put("priority", Integer.valueOf(PriorityValues.toInt(priority)));
            database.insert("transport_contexts", null, contentValues);
        }
        return null;
    }

    @Override
    public void writeSession(ControllerBinder observer, int p1) throws RemoteException {
        PendingSession session = (PendingSession) this.payload;
        long nextRequestMs = this.nextRequestMs;
        observer.sendTimedCommand(session.controllerId, p1, nextRequestMs);
    }

    @Override
    public Object dispatchCommand(androidx.media3.session.c receiver, SessionController argument, int p2) {
        return receiver.r(argument, ImmutableLists.singleton((MediaEntry) this.payload), 0, this.nextRequestMs);
    }
}
