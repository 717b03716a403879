package unnamed;

public final class SlotNavigator {
    public int index;
    public boolean reversed;
    public int count;
    public float weight;
    public Object payload;

    /**
     * The result can fall outside the list, for example -1 when the first visible item has index
     * 0. Callers must range-check it.
     */
    public static int adjacentIndex(ItemLayoutInfo layoutInfo, boolean forward) {
        if (forward) {
            return ((ItemInfo) ListUtils.last(layoutInfo.visibleItems)).index + 1;
        }
        return ((ItemInfo) ListUtils.first(layoutInfo.visibleItems)).index - 1;
    }

    /**
     * The grid version steps by rows when the orientation is vertical and by columns otherwise.
     */
    public static int adjacentSlot(GridLayoutInfo layoutInfo, boolean forward) {
        LayoutOrientation vertical = LayoutOrientation.Vertical;
        if (forward) {
            GridItemInfo item = (GridItemInfo) ListUtils.last(layoutInfo.visibleItems);
            int slot;
            if (layoutInfo.orientation == vertical) {
                slot = item.row;
            } else {
                slot = item.column;
            }
            slot++;
            return slot;
        }
        GridItemInfo item = (GridItemInfo) ListUtils.first(layoutInfo.visibleItems);
        int slot;
        if (layoutInfo.orientation == vertical) {
            slot = item.row;
        } else {
            slot = item.column;
        }
        slot--;
        return slot;
    }
}
