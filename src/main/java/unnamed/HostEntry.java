package unnamed;

/** One podcast host entry: its key, feed URL, name and detail line. */
public final class HostEntry {
    public String key;
    public String url;
    public String name;
    public String detail;
}
