package unnamed;

/**
 * The soft-key slots (the activity's AlignmentViewModel) as compiled-form code sets them: k sets
 * the three labels (each mask bit, 1 left, 2 centre, 4 right, blanks its slot), g a slot's action.
 */
public interface jr4 extends ToolbarBuilder {
    void g(String slot, do1 action);

    static void k(jr4 slots, String left, String center, String right, int mask) {
        AlignmentViewModel.setAllText$default((AlignmentViewModel) slots, left, center, right, mask);
    }
}
