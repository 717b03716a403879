/*
 * Packs many small functions into one class. The three-argument invoke runs the body chosen by
 * variant: it draws a Compose UI piece, measures a padded child, builds a drawing modifier, or
 * answers whether an HTTP call should be retried. The two-argument invoke reruns a Compose view's
 * Content. The composable bodies follow one pattern: settle the change flags, let the composer
 * decide whether work may be skipped, then either emit UI or call skipToGroupEnd. Only the
 * two-argument invoke reads scope and changed.
 */
package unnamed;

import com.client.podlp.R;

import java.net.SocketTimeoutException;
import java.util.concurrent.CancellationException;

public final class ContentLambda implements TriFunction, Callback2 {
    /**
     * Chooses the branch of the three-argument invoke. Values 0 to 19 have their own case; any
     * other value runs the default branch.
     */
    public final int variant;

    public ContentLambda(int variant) {
        this.variant = variant;
    }

    /** The scope a draw block (ScrollIndicatorNode's layer) draws the content of. */
    public Object scope;

    public ContentLambda(int variant, Object scope) {
        this(variant);
        this.scope = scope;
    }

    /** The change flags a restart block (ComposeContentView's) draws its view again with. */
    public int changed;

    /** The restart block of a Compose view (ComposeContentView): draws view's Content again. */
    public ContentLambda(Object view, int changed, int variant) {
        // Chains through the two-argument constructor, so scope holds the view whose Content is
        // rerun.
        this(variant, view);
        this.changed = changed;
    }

    /** The restart block run (composer, changed): the view's Content with its flags, forced (bit 0). */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((AbstractComposeView) this.scope).Content(this.changed | 1, (Composer) composer);
        // Content has already run with the saved flags; the changed argument passed to this invoke
        // is never read.
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // EMPTY marks a slot the composer has not filled yet and is used by the remember checks in
        // variants 5 and 15. modifier is the empty chain each UI variant builds on.
        EmptyMarker empty = SlotDefaults.EMPTY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        // Variants 0, 1, 2 and 6 to 18 take (scope, composer, flags) and return Unit. Variants 3
        // and 4 take (measure scope, child, constraints) and return a layout result. Variant 5
        // returns a modifier, and variant 19 and the default return a Boolean.
        switch (this.variant) {
            case 0:
                ColorEntry colorEntry = (ColorEntry) obj;
                Composer composer3 = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // When bits 1 and 2 are both clear, the caller gave no change information, so the
                // composer is asked. It adds 4 when the color entry changed and 2 when it is the
                // same.
                if ((intValue & 6) == 0) {
                    intValue |= composer3.changed(colorEntry) ? 4 : 2;
                }
                // The second argument is false only when flags & 19 equals 18, that is, bits 1 and
                // 4 set and bit 0 clear. For example, flags 18 or 22 give false and 20 gives true.
                // Bit 0 goes in separately as the first argument.
                if (composer3.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Emits a full-width box of height Dimens.thickness, padded through
                    // paddingSymmetric with Dimens.spacing and filled with the entry's color in
                    // the default shape.
                    BoxLayouts.box(BackgroundModifiers.background(SizeModifiers.height(ComposeLambdas.paddingSymmetric(modifier, 0.0f, Dimens.spacing, 1).then(SizeModifiers.fillMaxWidth), Dimens.thickness), colorEntry.color, FeatureFlags.defaultShape), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 1:
                SliderState sliderState = (SliderState) obj;
                Composer composer4 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                sliderState.getClass();
                if ((intValue2 & 6) == 0) {
                    // With bit 8 set, the slider state is compared by instance; otherwise it goes
                    // through changed. As in variant 0, the answer adds 4 or 2.
                    intValue2 |= ((intValue2 & 8) == 0 ? composer4.changed(sliderState) : composer4.changedInstance(sliderState)) ? 4 : 2;
                }
                if (composer4.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    SliderParts sliderParts = SliderParts.INSTANCE;
                    LocalKey localKey = LocalColors.scheme;
                    // Draws a full-width track of height 3, colored from the current ColorScheme's
                    // primary and secondaryContainer. Bits 1 to 3 of the incoming flags are merged
                    // into the fixed flag value passed on.
                    sliderParts.track(sliderState, SizeModifiers.height(SizeModifiers.fillMaxWidth, 3.0f), false, SliderParts.colors(0L, ((ColorScheme) composer4.consume(localKey)).primary, ((ColorScheme) composer4.consume(localKey)).secondaryContainer, composer4, 1013), null, null, 0.0f, 0.0f, composer4, 0x6006038 | (intValue2 & 14), 228);
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 2:
                ItemScope itemScope = (ItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                itemScope.getClass();
                // No change bits are settled here. The second argument is false only when flags &
                // 17 equals 16, so 16 gives false while 17 or 0 gives true.
                if (composer5.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    BoxAlignment center = Alignments.center;
                    UiModifier padded = ComposeLambdas.padding(SizeModifiers.fillMaxSize, 20.0f);
                    LayoutPolicy policy = BoxLayouts.measurePolicy(center, false);
                    long j = composer5.compoundKeyHash;
                    // Folds the 64-bit compound key into an int by XORing its two halves. For
                    // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int i = (int) ((j >>> 32) ^ j);
                    LocalValues locals = composer5.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer5, padded);
                    ThemeDefaults.defaults.getClass();
                    NodeFactory factory = NodeOps.factory;
                    // A new layout node is created while the composer is inserting, and the
                    // existing one is reused otherwise. The setters that follow run between
                    // startNode and end(true).
                    composer5.startNode();
                    if (composer5.inserting) {
                        composer5.createNode(factory);
                    } else {
                        composer5.useNode();
                    }
                    NodeUpdater.set(composer5, NodeOps.setPolicy, policy);
                    NodeUpdater.set(composer5, NodeOps.setLocals, locals);
                    NodeUpdater.setHash(composer5, i, NodeOps.setKeyHash);
                    NodeUpdater.apply(composer5, NodeOps.onAttach);
                    NodeUpdater.set(composer5, NodeOps.setModifier, materialized);
                    // The child is a progress indicator of size 100, placed by the box's center
                    // policy inside the full-size area padded by 20.
                    ProgressViews.indicator(SizeModifiers.size(modifier, 100.0f), composer5, 6);
                    composer5.end(true);
                } else {
                    composer5.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 3:
                MeasureContext measureContext = (MeasureContext) obj;
                MeasurableChild measurable = (MeasurableChild) obj2;
                ConstraintsValue constraints = (ConstraintsValue) obj3;
                // The child is measured against constraints offset by twice the padding on the
                // width. It is reported that much narrower and placed at the padding offset. If
                // roundToPx gives 20, a child 300 wide yields a layout 260 wide.
                int padding = measureContext.roundToPx(10.0f);
                long j2 = constraints.packed;
                PlacedChild placed = measurable.measure(ConstraintsOps.offset(padding * 2, 0, j2));
                return measureContext.layout(placed.width - (padding * 2), placed.height, EmptyMapValue.INSTANCE, new OffsetPlacement(padding, 1, placed));
            case 4:
                MeasureContext measureContext2 = (MeasureContext) obj;
                MeasurableChild measurable2 = (MeasurableChild) obj2;
                ConstraintsValue constraints2 = (ConstraintsValue) obj3;
                // Same as variant 3 but on the height: with padding 20, a child 200 high is
                // reported as 160 high.
                int padding2 = measureContext2.roundToPx(10.0f);
                long j3 = constraints2.packed;
                PlacedChild placed2 = measurable2.measure(ConstraintsOps.offset(0, padding2 * 2, j3));
                return measureContext2.layout(placed2.width, placed2.height - (padding2 * 2), EmptyMapValue.INSTANCE, new OffsetPlacement(padding2, 0, placed2));
            case 5:
                UiModifier base = (UiModifier) obj;
                Composer composer6 = (Composer) obj2;
                ((Integer) obj3).intValue();
                // The start and end of this replace group must pair, so the result is built before
                // end(false) and returned after it.
                composer6.startReplaceGroup(-2126899193);
                long j4 = ((ColorValue) composer6.consume(PodcastColors.defaultScheme)).color;
                boolean e = composer6.changed(j4);
                Object remembered = composer6.rememberedValue();
                // The ColorState is built on first use or when the scheme's color changes;
                // otherwise the stored one is reused.
                if (e || remembered == empty) {
                    remembered = new ColorState(j4, 0);
                    composer6.updateRememberedValue(remembered);
                }
                UiModifier result = base.then(DrawModifiers.drawWith(modifier, (Mapper) remembered));
                composer6.end(false);
                return result;
            case 6:
                ContentScope contentScope = (ContentScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                contentScope.getClass();
                // Draws nothing; it only lets the composer skip when the flags allow.
                if (!composer7.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    composer7.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 7:
                ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                buttonScope.getClass();
                // Variants 7 to 14 and 16 to 18 differ only in the label resource (close, cancel
                // or ok). Every other text argument is null, zero or false, and 262142 has bits 1
                // to 17 set with bit 0 clear.
                if (composer8.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.close, composer8), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 8:
                ButtonScope buttonScope2 = (ButtonScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                buttonScope2.getClass();
                if (composer9.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.cancel, composer9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 9:
                ButtonScope buttonScope3 = (ButtonScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                buttonScope3.getClass();
                if (composer10.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.cancel, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 10:
                ButtonScope buttonScope4 = (ButtonScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                buttonScope4.getClass();
                if (composer11.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.close, composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 11:
                ButtonScope buttonScope5 = (ButtonScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                buttonScope5.getClass();
                if (composer12.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.ok, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 12:
                ButtonScope buttonScope6 = (ButtonScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                buttonScope6.getClass();
                if (composer13.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.ok, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 13:
                ButtonScope buttonScope7 = (ButtonScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                buttonScope7.getClass();
                if (composer14.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.ok, composer14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 14:
                ButtonScope buttonScope8 = (ButtonScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                buttonScope8.getClass();
                if (composer15.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.cancel, composer15), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 15:
                SliderState sliderState2 = (SliderState) obj;
                Composer composer16 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                sliderState2.getClass();
                // Unlike variant 1, no change bits are computed for the slider state before the
                // skip check.
                if (composer16.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16)) {
                    SliderParts sliderParts2 = SliderParts.INSTANCE;
                    // The InteractionSource is created on first composition and read back from the
                    // slot after that.
                    Object remembered2 = composer16.rememberedValue();
                    if (remembered2 == empty) {
                        remembered2 = new InteractionSource();
                        composer16.updateRememberedValue(remembered2);
                    }
                    // Draws a circular thumb of size 15 in the scheme's primary color.
                    sliderParts2.thumb((InteractionSource) remembered2, ClipModifiers.clip(SizeModifiers.size(modifier, 15.0f), Shapes.circle), SliderParts.colors(((ColorScheme) composer16.consume(LocalColors.scheme)).primary, 0L, 0L, composer16, 1022), false, 0L, composer16, 196614, 24);
                } else {
                    composer16.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 16:
                ButtonScope buttonScope9 = (ButtonScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                buttonScope9.getClass();
                if (composer17.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.cancel, composer17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 17:
                ButtonScope buttonScope10 = (ButtonScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                buttonScope10.getClass();
                if (composer18.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.ok, composer18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 18:
                ButtonScope buttonScope11 = (ButtonScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                buttonScope11.getClass();
                if (composer19.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16)) {
                    TextViews.text(StringResources.get(R.string.ok, composer19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            case 19:
                // Retries on any failure except timeouts and cancellation.
                RetryContext retryContext = (RetryContext) obj;
                RequestBuilder requestBuilder = (RequestBuilder) obj2;
                Throwable th = (Throwable) obj3;
                retryContext.getClass();
                requestBuilder.getClass();
                th.getClass();
                AttrKey retryKey = RetryConfig.KEY;
                // Timeout types are checked on the result of Throwables.unwrap, but cancellation
                // is checked only on the throwable as given. A SocketTimeoutException returns
                // false; an ordinary IOException returns true.
                Throwable e2 = Throwables.unwrap(th);
                return Boolean.valueOf(((e2 instanceof TimeoutError) || (e2 instanceof ConnectTimeoutError) || (e2 instanceof SocketTimeoutException) || (th instanceof CancellationException)) ? false : true);
            default:
                // Retries on 5xx server responses.
                RetryContext retryContext2 = (RetryContext) obj;
                SentRequest request = (SentRequest) obj2;
                ServerResponse response = (ServerResponse) obj3;
                retryContext2.getClass();
                request.getClass();
                response.getClass();
                // 500 and 599 return true; 499 and 600 return false.
                int value = response.status().value;
                return Boolean.valueOf(500 <= value && value < 600);
        }
    }
}
