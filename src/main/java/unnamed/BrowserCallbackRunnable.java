package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

/**
 * Serves a browser client: kind 0 looks up one item and kind 1 runs a search. The kind is fixed by
 * which constructor was used.
 */
public final class BrowserCallbackRunnable implements Runnable {
    public final int kind;
    public final ServiceBinder service;
    public final ServiceCallbacks callback;
    public final String key;
    public final ResultReceiverProxy result;

    public BrowserCallbackRunnable(ServiceBinder service, ServiceCallbacks callback, String key, ResultReceiverProxy result) {
        this.kind = 0;
        this.service = service;
        this.callback = callback;
        this.key = key;
        this.result = result;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ResultReceiverProxy receiver = this.result;
        ServiceBinder binder = this.service;
        ServiceCallbacks callbacks = this.callback;
        String id = this.key;
        // Any kind other than 0 is handled as a search.
        switch(kind) {
            case 0:
                IBinder itemToken = ((Messenger)callbacks.messenger).getBinder();
                // Only callbacks whose messenger binder is registered in x are served. Others are
                // logged and dropped.
                ConnectionRecord itemConnection = (ConnectionRecord)((MediaBrowserServiceCompat)binder.service).x.get(itemToken);
                if (itemConnection == null) {
                    StringFormatter.warn("getMediaItem for callback that isn't registered id=", id);
                    return;
                }

                MediaBrowserServiceCompat itemService = (MediaBrowserServiceCompat)binder.service;
                PendingResult itemResult = new BrowserResult(id, receiver, 0);
                // y points at the calling connection only while f runs.
                itemService.y = itemConnection;
                itemService.f(id, itemResult);
                itemService.y = null;
                // f must send the result or detach before returning. Otherwise only an error is
                // logged and the request is not failed here.
                if (!itemResult.isDone()) {
                    Logger.error(StringFormatter.concat("onLoadItem must call detach() or sendResult() before returning for id=", id));
                }

                return;
            default:
                IBinder searchToken = ((Messenger)callbacks.messenger).getBinder();
                ConnectionRecord searchConnection = (ConnectionRecord)((MediaBrowserServiceCompat)binder.service).x.get(searchToken);
                if (searchConnection == null) {
                    StringFormatter.warn("search for callback that isn't registered query=", id);
                    return;
                }

                MediaBrowserServiceCompat searchService = (MediaBrowserServiceCompat)binder.service;
                BrowserResult searchResult = new BrowserResult(id, receiver, 1);
                searchService.y = searchConnection;
                searchService.g(id, searchResult);
                searchService.y = null;
                if (!searchResult.isDone()) {
                    Logger.error(StringFormatter.concat("onSearch must call detach() or sendResult() before returning for query=", id));
                }

                return;
        }
    }

    /**
     * extras are not stored. This constructor differs only by setting kind to 1.
     */
    public BrowserCallbackRunnable(ServiceBinder service, ServiceCallbacks callback, String key, Bundle extras, ResultReceiverProxy result) {
        this.kind = 1;
        this.service = service;
        this.callback = callback;
        this.key = key;
        this.result = result;
    }
}
