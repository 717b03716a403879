/*
 * Renders one row of a playback-speed list inside a lazy list. The speed at the given index is
 * shown as a clickable, full-width, rounded row with a formatted label, plus a check icon when it
 * equals the selected speed. The row whose index equals the playback state's int uses the selected
 * container and content colours. A click runs a SpeedClickAction built from the callback and that
 * row's speed, which is remembered until either of them changes.
 */
package unnamed;

import com.client.podlp.R;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpeedOptionItem implements ItemContent {
    public final float selectedSpeed;
    public final MutableIntValue $playbackState;
    public final Mapper $onSpeedSelected;
    public final List $speeds;

    public SpeedOptionItem(List list, float selectedSpeed, Mapper mapper, MutableIntValue playbackState) {
        this.$speeds = list;
        this.selectedSpeed = selectedSpeed;
        this.$onSpeedSelected = mapper;
        this.$playbackState = playbackState;
    }

    @Override // unnamed.ItemContent
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        ItemScope scope = (ItemScope) scopeArg;
        int index = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        // When the scope's change bits are unknown, the composer is asked, and 4 (changed) or 2
        // (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }

        // The index uses the next two bits in the same way: 32 for changed, 16 for unchanged.
        if ((changed & 48) == 0) {
            changed |= composer.changedInt(index) ? 32 : 16;
        }

        // The body is skipped only when both inputs are known unchanged (masked bits equal 146)
        // and bit 1 does not force it; skipToGroupEnd then keeps the previous output.
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            // The index must be within the speeds list, or get throws.
            float speed = ((Number) this.$speeds.get(index)).floatValue();

            composer.startReplaceGroup(-1935468776);
            boolean focused = index == this.$playbackState.getIntValue();
            boolean selected = speed == this.selectedSpeed;

            FillModifier fillModifier = SizeModifiers.fillMaxWidth;

            long backgroundColor;
            if (focused) {
                // Each branch opens a group with its own key, so switching between focused and
                // unfocused replaces the group instead of reusing it.
                composer.startReplaceGroup(-339518589);
                backgroundColor = ((ColorScheme) composer.consume(LocalColors.current)).selectedContainerColor;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-339515654);
                backgroundColor = ((ColorScheme) composer.consume(LocalColors.current)).containerColor;
                composer.endGroup(false);
            }

            TextSpanParams backgroundModifier = BackgroundModifiers.background(fillModifier, backgroundColor, RoundedShapes.rounded(4.0f));

            Mapper mapper = this.$onSpeedSelected;
            // The non-short-circuit | makes the composer check both the callback and the speed on
            // every pass.
            boolean invalid = composer.changed(mapper) | composer.changedFloat(speed);
            Object onClick = composer.rememberedValue();

            // A new click action is created when either input changed or nothing was remembered
            // yet; otherwise the stored one is reused.
            if (invalid || onClick == ComposerEmpty.empty) {
                onClick = new SpeedClickAction(mapper, speed);

                composer.updateRememberedValue(onClick);
            }

            TextSpanParams rowModifier = ComposeLambdas.padding(ModifierUtils.clickable(backgroundModifier, false, null, (Function0) onClick, 15), 8.0f, 12.0f);

            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.rowArrangement, Alignments.centerVertically, composer, 54);
            long keyHash = composer.compoundKeyHash;

            // Folds the 64-bit compound key hash into an int by xoring its two halves.
            int foldedKeyHash = (int) (keyHash >>> 32 ^ keyHash);

            LocalValueMap localMap = composer.currentLocalMap();
            TextSpanParams materializedModifier = VersionCheck.materialize(composer, rowModifier);

            ThemeDefaults.defaults.getClass();

            NodeFactory nodeFactory = NodeSetters.factory;

            composer.startReusableNode();

            // A new layout node is created while inserting; otherwise the existing node is reused.
            // Policy, locals, key hash, init and modifier are then applied to it in that order.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            NodeUpdater.set(composer, NodeSetters.setPolicy, rowPolicy);
            NodeUpdater.set(composer, NodeSetters.setLocalMap, localMap);
            NodeUpdater.updateKeyHash(composer, foldedKeyHash, NodeSetters.setKeyHash);
            NodeUpdater.init(composer, NodeSetters.initNode);
            NodeUpdater.set(composer, NodeSetters.setModifier, materializedModifier);

            // The speed is passed as text to the speed_format string, so 1.5 becomes the argument
            // "1.5".
            String label = StringResources.stringResource(R.string.speed_format, new Object[]{String.valueOf(speed)}, composer);

            TextStyleSpec textStyle = ((TypeScale) composer.consume(LocalTypeScale.current)).bodyStyle;
            long textColor;
            if (focused) {
                composer.startReplaceGroup(-1888120279);
                textColor = ((ColorScheme) composer.consume(LocalColors.current)).selectedContentColor;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1888117408);
                textColor = ((ColorScheme) composer.consume(LocalColors.current)).contentColor;
                composer.endGroup(false);
            }

            TextComposable.text(label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);

            if (selected) {
                composer.startReplaceGroup(1598050306);

                PainterRef iconPainter = MathFunction.painterResource(R.drawable.ic_check, composer);
                long iconColor;

                // The check icon uses the selected content colour on the focused row and the
                // accent colour on any other.
                if (focused) {
                    composer.startReplaceGroup(-1888105111);
                    iconColor = ((ColorScheme) composer.consume(LocalColors.current)).selectedContentColor;
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-1888102242);
                    iconColor = ((ColorScheme) composer.consume(LocalColors.current)).accentColor;
                    composer.endGroup(false);
                }

                IconComposable.icon(iconPainter, null, SizeModifiers.size(ModifierCompanion.INSTANCE, 20.0f), iconColor, composer, 440, 0);
                composer.endGroup(false);
            } else {
                // An empty group keeps the group structure the same whether or not the icon is
                // shown.
                composer.startReplaceGroup(1598523211);
                composer.endGroup(false);
            }

            // Closes the row node first, then the item's replace group.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }

        return UnitValue.INSTANCE;
    }
}
