/*
 * Mapper with two behaviours chosen by kind. Kind 0 wraps an IdRangeSet in a SnapshotEntry with a
 * newly allocated id. Any other kind divides a Number by 1,000,000 (nanoseconds to milliseconds)
 * and passes the result to the wrapped mapper.
 */
package unnamed;

public final class TimestampMapper implements Mapper {
    public final int kind;
    public final Mapper mapper;

    public TimestampMapper(int kind, Mapper mapper) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        long nextId;
        int kind = this.kind;
        Mapper mapper = this.mapper;
        switch (kind) {
            case 0:
                IdRangeSet idSet = (IdRangeSet) obj;
                // The id is read and incremented under the shared SnapshotIds lock, so concurrent
                // callers never get the same id.
                synchronized (SnapshotIds.lock) {
                    long id = SnapshotIds.nextId;
                    SnapshotIds.nextId = id + 1;
                    nextId = id;
                }
                return new SnapshotEntry(nextId, idSet, mapper);
            default:
                // Integer division truncates: 2,999,999 becomes 2.
                long millis = ((Number) obj).longValue() / 1000000;
                return mapper.invoke(Long.valueOf(millis));
        }
    }
}
