package unnamed;

/**
 * Shared map entry metadata for string keys with message values.
 */
public abstract class MapEntryConstants {

    public static final MapEntryInfo STRING_MESSAGE_ENTRY =
            new MapEntryInfo(WireKind.STRING, WireKind.MESSAGE, EntryValue.defaultInstance());
}
