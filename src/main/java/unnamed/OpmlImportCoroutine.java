package unnamed;

import android.net.Uri;

import com.client.podlp.activity.OpmlImportActivity;
import com.client.podlp.data.db.SubscriptionDao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

/**
 * The OPML import that PodcastStateCoroutine case 0 launches: its body is OpmlImportCoroutine.kt,
 * which reads the activity's file, looks each outline up in the Podcast Index (a client it builds
 * from the remote config and the chosen language), subscribes it, and reports into state.
 * repository is what case 0 hands on; the body builds its own client.
 */
public final class OpmlImportCoroutine implements Function2<Object, Object, Object>, SuspendFunction {
    public final RemoteConfigManager prefs;
    public final ContextLocaleSource locale;
    public final OpmlImportActivity activity;
    public final Uri uri;
    public final PodcastRepository repository;
    public final SubscriptionDao dao;
    public final SettableState state;

    public OpmlImportCoroutine(RemoteConfigManager prefs, ContextLocaleSource locale, OpmlImportActivity activity,
            Uri uri, PodcastRepository repository, SubscriptionDao dao, SettableState state,
            Continuation<?> completion) {
        this.prefs = prefs;
        this.locale = locale;
        this.activity = activity;
        this.uri = uri;
        this.repository = repository;
        this.dao = dao;
        this.state = state;
    }

    /** Runs the import in the scope it is launched in, resuming completion when it ends. */
    @Override
    public Object invoke(Object scope, Object completion) {
        return OpmlImportCoroutineKt.OpmlImportCoroutine(prefs, locale, activity, uri, NameResolver.INSTANCE, dao,
                (ImportStatusState) state, (Continuation) completion);
    }
}
