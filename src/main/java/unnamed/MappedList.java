/*
 * A read-only view whose get maps the source item anew each time, with nothing cached, so later
 * changes to the source show through.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A list whose items are a source list's items mapped.
 */
public class MappedList extends AbstractList {
    private final ListMapper mapper;
    private final List source;

    public MappedList(ListMapper mapper, List source) {
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public Object get(int index) {
        return mapper.invoke(source.get(index));
    }

    @Override
    public int size() {
        // Size and index bounds follow the source list.
        return source.size();
    }
}
