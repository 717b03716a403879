package unnamed;

/**
 * The soft-key bar's three slots ("left", "center", "right"): each shows a label, and the key under
 * it runs the slot's action (AlignmentViewModel).
 */
public interface SheetController {
    void update(String left, String center, String right);

    void setAction(String slot, MenuAction action);

    /** update with the labels whose bit is set in mask (1 left, 2 center, 4 right) blank. */
    static void update$default(SheetController sheet, String left, String center, String right, int mask) {
        sheet.update((mask & 1) != 0 ? "" : left, (mask & 2) != 0 ? "" : center, (mask & 4) != 0 ? "" : right);
    }
}
