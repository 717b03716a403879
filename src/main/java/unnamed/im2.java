package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A list whose items are a source list's items mapped.
 */
public class im2 extends AbstractList {
    private final po1 mapper;
    private final List source;

    public im2(po1 mapper, List source) {
        this.mapper = mapper;
        this.source = source;
    }

    @Override
    public Object get(int index) {
        return mapper.invoke(source.get(index));
    }

    @Override
    public int size() {
        return source.size();
    }
}
