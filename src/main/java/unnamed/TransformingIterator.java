package unnamed;

import java.util.Iterator;

public final class TransformingIterator extends MappingIterator {
    public final ElementFunction mapper;

    public TransformingIterator(Iterator elementsIterator, ElementFunction mapper) {
        super(elementsIterator);
        this.mapper = mapper;
    }

    @Override
    public final Object transform(Object element) {
        return this.mapper.apply(element);
    }
}
