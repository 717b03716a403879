package unnamed;

public final class TrieIterator extends PositionedListIterator {
    public Object[] path;
    public int depth;
    public boolean atEnd;

    /**
     * Iterates over the leaves of a trie whose nodes hold 32 entries each.
     *
     * @param root the root node of the data structure
     * @param index the index to start iterating from
     * @param size the number of elements in the underlying structure
     * @param depth the number of node layers in the trie
     */
    public TrieIterator(Object[] root, int index, int size, int depth) {
        super(index, size);
        this.depth = depth;
        path = new Object[depth];
        atEnd = index == size;
        path[0] = root;
        rebuildPath(index - (atEnd ? 1 : 0), 1);
    }

    public final Object currentElement() {
        int lastIndex = index & 0x1f;
        return ((Object[]) path[depth - 1])[lastIndex];
    }

    /**
     * Rebuilds the path from the given layer down to the leaf holding the given index.
     * @param index the element index to follow
     * @param pathLayer the first layer to rebuild
     */
    public final void rebuildPath(int index, int pathLayer) {
        int shift = (depth - pathLayer) * 5;
        for (int i = pathLayer; i < depth; i++) {
            path[i] = ((Object[]) path[i - 1])[TrieIndex.segment(index, shift)];
            shift = shift - 5;
        }
    }

    public final void fixPath(int pathLayer) {
        int nTrailingZeroes = 0;
        while (TrieIndex.segment(index, nTrailingZeroes) == pathLayer) {
            nTrailingZeroes = nTrailingZeroes + 5;
        }
        if (nTrailingZeroes > 0) {
            int layer = depth - 1 - nTrailingZeroes / 5;
            rebuildPath(index, layer + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object value = currentElement();
            index = index + 1;
            if (index == size) {
                atEnd = true;
            } else {
                fixPath(0);
            }
            return value;
        }
        Failures.noSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            index = index - 1;
            if (atEnd) {
                atEnd = false;
                return currentElement();
            }
            fixPath(31);
            return currentElement();
        }
        Failures.noSuchElement();
        return null;
    }
}
