package unnamed;

import java.util.List;

/**
 * A mapped view of a list without random access.
 */
public final class SequentialMappedList extends MappedList {
    public SequentialMappedList(ListMapper mapper, List source) {
        super(mapper, source);
    }
}
