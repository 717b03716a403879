/*
 * A two-argument coroutine body that asks a PlayerViewModel to load remote artwork from a URL.
 * Calling invoke with a scope and a continuation makes a fresh copy through create, bound to that
 * continuation, and runs the copy's invokeSuspend with UnitValue.INSTANCE. The body checks the
 * result, calls loadRemoteArtwork with the stored context when the URL is non-null, and returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.client.podlp.ui.components.PlayerViewModel;

public final class PlayUrlContinuation extends TypedNode implements Function2 {
    /**
     * This value only picks a switch branch; in every method the 0 branch and the other branch do
     * the same work.
     */
    public final int state;
    public final String url;
    public final PlayerViewModel viewModel;
    public final Context context;

    public PlayUrlContinuation(String url,
                                PlayerViewModel playerViewModel,
                                Context context,
                                Continuation continuation,
                                int state) {
        super(2, continuation);
        this.state = state;
        this.url = url;
        this.viewModel = playerViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (this.state) {
            // The copy from create, not this instance, runs the body, so each invocation gets its
            // own continuation.
            case 0: {
                ((PlayUrlContinuation) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
            default: {
                ((PlayUrlContinuation) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(UnitValue.INSTANCE);
                return UnitValue.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        Context context;
        switch (this.state) {
            case 0: {
                context = this.context;
                // Any non-zero state is copied as 1; for example, a state of 5 yields a copy with
                // state 1, which takes the same default branch.
                return new PlayUrlContinuation(this.url, this.viewModel, context, continuation, 0);
            }
            default: {
                context = this.context;
                return new PlayUrlContinuation(this.url, this.viewModel, context, continuation, 1);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.state) {
            case 0: {
                Preconditions.checkResult(result);
                String url = this.url;
                // A null url skips the load without failing, and UnitValue.INSTANCE is returned
                // either way.
                if (url != null) {
                    this.viewModel.loadRemoteArtwork(this.context, url);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Preconditions.checkResult(result);
                String url = this.url;
                if (url != null) {
                    this.viewModel.loadRemoteArtwork(this.context, url);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
