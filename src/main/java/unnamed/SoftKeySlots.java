package unnamed;

/**
 * The soft-key slots (the activity's AlignmentViewModel) as compiled-form code sets them: k sets
 * the three labels (each mask bit, 1 left, 2 centre, 4 right, blanks its slot), g a slot's action.
 */
public interface SoftKeySlots extends ToolbarBuilder {
    void g(String slot, NoArgLambda action);

    static void k(SoftKeySlots slots, String left, String center, String right, int mask) {
        AlignmentViewModel.setAllText$default((AlignmentViewModel) slots, left, center, right, mask);
    }
}
