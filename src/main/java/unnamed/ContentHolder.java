/*
 * Holds the current content entry in observable state and renders it through a ContentRenderer.
 * showContent wraps a request in a new ContentEntry and runs a ContentBlock for it under the
 * holder's AsyncLock, so concurrent requests are serialized. content runs inside a composer
 * restart group. It renders the stored entry through the owner, renders nothing while the state is
 * null, and always registers a ContentRestart so the group can run again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class ContentHolder implements ContentPresenter {
    public final ContentRenderer owner;
    public final AsyncLock mutex;
    public final MutableValue state;

    public ContentHolder(ContentRenderer renderer) {
        this.owner = renderer;
        this.mutex = new AsyncLock();
        this.state = States.mutableOf(null);
    }

    @Override
    public final Object showContent(ContentRequest request, ContinuationHandle continuation) {
        ContentEntry entry = new ContentEntry(request);
        ContentBlock block = new ContentBlock(this, entry, null, 1);
        // Returns COROUTINE_SUSPENDED while the locked job is unfinished, so the caller suspends;
        // otherwise the caller gets Unit.
        Object result = CoroutineSupport.runScoped(new SponsorSyncJob(this.mutex, block, null, 3), continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void content(Function0 action, Composer composer, int i) {
        composer.startRestartGroup(723898654);
        // Bit 32 means this holder changed, bit 16 means it did not. The group is skipped only
        // when flags & 19 equals 18, which needs an unchanged holder plus bit 2 set and bit 1
        // clear in i.
        int flags = (composer.changed(this) ? 32 : 16) | i;
        if (composer.shouldExecute(flags & 1, (flags & 19) != 18)) {
            ContentEntry entry = (ContentEntry) this.state.getValue();
            // With no entry yet, the group is closed early, but a restart is still registered so
            // the composable runs again later.
            if (entry == null) {
                RecomposeScope scopeUpdate = composer.endRestartGroup();
                if (scopeUpdate != null) {
                    scopeUpdate.block = new ContentRestart(this, action, i, 0);
                    return;
                }
                return;
            }
            ContentRequest request = entry.request;
            Integer numValueOf = 384;
            this.owner.render(entry, request, action, composer, numValueOf);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scopeUpdate2 = composer.endRestartGroup();
        if (scopeUpdate2 != null) {
            scopeUpdate2.block = new ContentRestart(this, action, i, 1);
        }
    }
}
