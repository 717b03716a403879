package unnamed;

/**
 * The soft-key bar as EpisodeToolbarLambda fills it: the activity's AlignmentViewModel (every SoftKeySlots
 * is one), its three labels and a slot's action.
 */
public interface ToolbarBuilder {
    void setAllText(String left, String center, String right);

    void setAlignCallback(String position, NoArgLambda callback);
}
