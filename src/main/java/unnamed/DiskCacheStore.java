package unnamed;

import java.io.IOException;

/**
 * A journaled disk cache (OkHttp's DiskLruCache) as its clean-up task sees it: the state flags,
 * the count of operations since the journal was last rewritten, and the journal writer.
 */
public abstract class DiskCacheStore {
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rewriteFailed;
    public int operationCount;
    public BufferedSinkWrapper journalWriter;

    /** Removes entries until the cache is within its size limit. */
    public abstract void trimToSize() throws IOException;

    /** Writes a new journal holding only the live entries. */
    public abstract void rewriteJournal() throws IOException;
}
