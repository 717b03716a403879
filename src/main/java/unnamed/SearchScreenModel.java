package unnamed;

/** The search screen's results and query. */
public class SearchScreenModel {
    public ResultChannel resultsState;
    public ResultChannel queryState;
}
