package unnamed;

public final class LayoutMeasure extends LambdaBase implements Function3 {
    public final Mapper predicate;
    public final StateMapBase stateMap;

    public LayoutMeasure(Mapper predicate, StateMapBase stateMap) {
        super(3);
        this.predicate = predicate;
        this.stateMap = stateMap;
    }

    /**
     * The child is always measured first, even when lookahead then reports zero size.
     */
    @Override
    public final Object invoke(Object scopeArg, Object measurableArg, Object constraintsArg) {
        long size;
        MeasureScope scope = (MeasureScope)scopeArg;
        Placeable placeable = ((Measurable)measurableArg).measure(((ConstraintsHolder)constraintsArg).value);
        // Width and height are packed into one long; lookahead reports zero size unless the predicate accepts the state.
        if(scope.isLookingAhead()) {
            Object value = this.stateMap.state.getValue();
            if(!(Boolean)this.predicate.map(value)) {
                size = 0L;
            }
            else {
                // Width 100 and height 40 pack to (100 << 32) | 40. The mask keeps a negative
                // height from filling the high 32 bits.
                size = (((long)placeable.width)) << 0x20 | ((long)placeable.height) & 0xFFFFFFFFL;
            }
        }
        else {
            size = (((long)placeable.width)) << 0x20 | ((long)placeable.height) & 0xFFFFFFFFL;
        }

        // Unpacks the same long back into width (high half) and height (low half).
        return scope.layout(((int)(size >> 0x20)), ((int)(size & 0xFFFFFFFFL)), AlignmentLines.EMPTY, new PlaceAction(placeable, 2));
    }
}
