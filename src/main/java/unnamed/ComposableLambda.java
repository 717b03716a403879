package unnamed;

/**
 * Serves two composable call sites, chosen by caseId. Case 1 renders a section from a header and
 * body; case 0 renders a screen from an action and onAction.
 */
public final class ComposableLambda extends LambdaBase implements Function2 {
    public final int caseId;
    public final StateMapBase stateMap;
    public final Mapper mapper;
    public final UiModifier modifier;
    public final Object firstArg;
    public final Object secondArg;
    public final ContentLambda content;
    public final int changed;

    public ComposableLambda(StateMapBase stateMap, Mapper mapper, UiModifier modifier, HeaderSpec header, BodySpec body, ContentLambda content, int changed) {
        super(2);
        this.caseId = 1;
        this.stateMap = stateMap;
        this.mapper = mapper;
        this.modifier = modifier;
        // firstArg and secondArg hold different types in each case. invoke casts them by caseId,
        // so a mismatch throws ClassCastException.
        this.firstArg = header;
        this.secondArg = body;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.caseId) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ActionSpec action = (ActionSpec)this.secondArg;
                Mapper onAction = (Mapper)this.firstArg;
                // Sets bit 0 of changed before Providers.updateFlags derives the flags passed on.
                int flags = Providers.updateFlags(this.changed | 1);
                ScreenComponents.screen(this.stateMap, this.modifier, this.mapper, action, onAction, this.content, composer, flags);
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                HeaderSpec header = (HeaderSpec)this.firstArg;
                BodySpec body = (BodySpec)this.secondArg;
                int flags = Providers.updateFlags(this.changed | 1);
                SharedComponents.section(this.stateMap, this.mapper, this.modifier, header, body, this.content, composer, flags);
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * This is the case 0 constructor. modifier and mapper come in the opposite order from case 1,
     * and onAction is stored in firstArg.
     */
    public ComposableLambda(StateMapBase stateMap, UiModifier modifier, Mapper mapper, ActionSpec action, Mapper onAction, ContentLambda content, int changed) {
        super(2);
        this.caseId = 0;
        this.stateMap = stateMap;
        this.modifier = modifier;
        this.mapper = mapper;
        this.secondArg = action;
        this.firstArg = onAction;
        this.content = content;
        this.changed = changed;
    }
}
