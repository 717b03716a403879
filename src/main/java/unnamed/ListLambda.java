package unnamed;

import java.util.List;

/**
 * Serves two call sites, chosen by caseId: case 0 renders detailRow and case 1 renders
 * listSection. Fields are reused with different types in each case.
 */
public final class ListLambda implements Function2 {
    public final int caseId;
    public final String firstArg;
    public final Object params;
    public final Callback callback;
    public final UiModifier modifier;
    public final FunctionBase content;
    public final Object options;
    public final int changed;
    public final int changed2;

    /**
     * This is the case 1 constructor. params is a List, options a Function2 and content a
     * ContentLambda. changed2 carries the composer flags.
     */
    public ListLambda(String firstArg, List params, int changed, Function2 options, Callback callback, UiModifier modifier, ContentLambda content, int changed2) {
        this.caseId = 1;
        this.firstArg = firstArg;
        this.params = params;
        this.changed = changed;
        this.options = options;
        this.callback = callback;
        this.modifier = modifier;
        this.content = content;
        this.changed2 = changed2;
    }

    /**
     * This is the case 0 constructor. params and options are Strings and content is a Callback.
     * changed carries the flags, and changed2 is passed on unchanged.
     */
    public ListLambda(String firstArg, String params, Callback callback, UiModifier modifier, Callback content, String options, int changed, int changed2) {
        this.caseId = 0;
        this.firstArg = firstArg;
        this.params = params;
        this.callback = callback;
        this.modifier = modifier;
        this.content = content;
        this.options = options;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.caseId) {
            case 0: {
                String text = (String)this.params;
                Callback onContent = (Callback)this.content;
                String extra = (String)this.options;
                Composer composer = (Composer)composerArg;
                // Here bit 0 is set on changed, but the other case sets it on changed2. Swapping
                // them sends the wrong flags.
                int flags = Providers.updateFlags(this.changed | 1);
                CollectionUtils.detailRow(
                        this.firstArg,
                        text,
                        this.callback,
                        this.modifier,
                        onContent,
                        extra,
                        composer,
                        flags,
                        this.changed2);
                return UnitValue.INSTANCE;
            }
            default: {
                List list = (List)this.params;
                Function2 itemContent = (Function2)this.options;
                ContentLambda body = (ContentLambda)this.content;
                Composer composer = (Composer)composerArg;
                int flags = Providers.updateFlags(this.changed2 | 1);
                CollectionUtils.listSection(
                        this.firstArg,
                        list,
                        this.changed,
                        itemContent,
                        this.callback,
                        this.modifier,
                        body,
                        composer,
                        flags);
                return UnitValue.INSTANCE;
            }
        }
    }
}
