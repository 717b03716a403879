package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

public final class PlayServicesErrorHandler extends LooperHandler {
    public final AvailabilityChecker availability;
    public final Context appContext;

    public PlayServicesErrorHandler(AvailabilityChecker availability, Context context) {
        // Falls back to the main looper when the constructing thread has no looper of its own.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.availability = availability;
        // Keeps only the application context, not the context passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            int requiredVersion = AvailabilityVersion.requiredVersion;
            AvailabilityChecker availability = this.availability;
            Context context = this.appContext;
            int status = availability.getStatusCode(requiredVersion, context);
            int serviceVersion = AvailabilityInfo.serviceVersion;
            // Only these status codes get a notification; other statuses and other message types
            // are ignored. A null resolution intent still yields a notification, just without a
            // pending intent.
            if (status == 1 || status == 2 || status == 3 || status == 9) {
                Intent intent = availability.getErrorResolutionIntent(status, context, "n");
                availability.showErrorNotification(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
                return;
            }
        }
    }
}
