package unnamed;

import java.util.List;

/**
 * A state derived from the episode page's focusable items (variant 6): the item focused, null when
 * none is.
 */
public final class uv implements NoArgLambda {
    private final ReadableState items;
    private final int variant;

    public uv(ReadableState items, int variant) {
        this.items = items;
        this.variant = variant;
    }

    @Override
    public Object b() {
        for (Object item : (List) items.getValue()) {
            if (((FocusableItem) item).focused.getValue()) {
                return item;
            }
        }
        return null;
    }
}
