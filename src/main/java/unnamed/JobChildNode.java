package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Job - child link
 */
public abstract class JobChildNode extends ListNode implements Releasable, PendingState {
    public StatefulJob job;

    public abstract boolean isActiveNode();

    public abstract void onCancellation(Throwable cause);

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final NodeChain nodeChain() {
        return null;
    }

    public JobParent getParent() {
        return getJob();
    }

    public final StatefulJob getJob() {
        StatefulJob job = this.job;
        if (job == null) {
            CheckUtils.uninitialized("job");
            throw null;
        } else {
            return job;
        }
    }

    @Override
    public final void release() {
        StatefulJob parent = getJob();
        while (true) {
            AtomicReferenceFieldUpdater stateUpdater = StatefulJob.stateUpdater;
            Object state = stateUpdater.get(parent);
            if (!(state instanceof JobChildNode)) {
                if (state instanceof PendingState && ((PendingState) state).nodeChain() != null) {
                    while (true) {
                        AtomicReferenceFieldUpdater nextUpdater = ListNode.nextUpdater;
                        Object next = nextUpdater.get(this);
                        if (next instanceof RemovalMarker) {
                            return;
                        }

                        if (next == this) {
                            return;
                        }

                        ListNode list = (ListNode) next;
                        AtomicReferenceFieldUpdater removedRefUpdater = ListNode.removedRefUpdater;
                        RemovalMarker listLocal = (RemovalMarker) removedRefUpdater.get(list);
                        if (listLocal == null) {
                            listLocal = new RemovalMarker(list);
                            removedRefUpdater.set(list, listLocal);
                        }

                        do {
                            if (nextUpdater.compareAndSet(this, next, listLocal)) {
                                list.helpRemove();
                                return;
                            }
                        } while (nextUpdater.get(this) == next);
                    }
                }
                return;
            }

            if (state != this) {
                break;
            }

            do {
                if (stateUpdater.compareAndSet(parent, state, JobStates.emptyActive)) {
                    return;
                }
            } while (stateUpdater.get(parent) == state);
        }
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexId(this) + "[job@" + DebugStrings.hexId(this.getJob()) + ']';
    }

}
