package unnamed;

import java.util.ArrayList;

/**
 * A state derived from the episode page's focus items: the focused link's index, -1 when none
 * (variant 0); whether one is focused (1); the items (2).
 */
public final class FocusItemsState implements NoArgLambda {
    private final FocusItemList items;
    private final int variant;

    public FocusItemsState(FocusItemList items, int variant) {
        this.items = items;
        this.variant = variant;
    }

    @Override
    public Object b() {
        if (variant == 2) {
            return new ArrayList(items);
        }
        int focused = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((FocusableItem) items.get(i)).focused.getValue()) {
                focused = i;
                break;
            }
        }
        return variant == 0 ? (Object) focused : (Object) (focused >= 0);
    }
}
