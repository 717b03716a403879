package unnamed;

public final class GlobalSnapshot extends b63 {
    @Override
    public final void m() {
        // Notifies rq4 through rq4.a().
        rq4.a();
    }
    @Override
    public final void k() {
        oh4.m();
        throw null;
    }
    @Override
    public final void l() {
        oh4.m();
        throw null;
    }
    @Override
    public final ig4 w() {
        // The global snapshot is never applied directly; this always throws.
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
    @Override
    public final b63 D(fo readObserver, fo writeObserver) {
        // A nested mutable snapshot receives both observers. The read-only one from u() receives
        // only the read observer.
        pg observers = new pg(readObserver, writeObserver, 4);
        return (b63) (lq4) rq4.e(new dl4(1, observers));
    }
    @Override
    public final void c() {
        // o() runs while holding rq4.c, so it is serialized with other code locking on that
        // object.
        synchronized (rq4.c) {
            o();
        }
    }

    @Override
    public final lq4 u(fo readObserver) {
        mq1 observer = new mq1(0, readObserver);
        return (f14) (lq4) rq4.e(new dl4(1, observer));
    }
    public GlobalSnapshot(long j, qq4 qq, fo readObserver, fo writeObserver) {
        super(j, qq, readObserver, writeObserver);
    }
}
