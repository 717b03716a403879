/*
 * Draws one of two settings rows through the composer, and the constructor used fixes which one by
 * setting mode. Both constructors fill the same untyped fields, and invoke casts each field back
 * to the type that its constructor stored, so a field's meaning depends on mode. Each branch opens
 * a padded column node and emits a heading. It then emits either a subtitle or a remembered value
 * selector, and, when showDetail is set, a full-width row of icon buttons. Each startNode is
 * paired with an endGroup(true) and each startGroup with an endGroup(false) before Unit is
 * returned.
 */
package unnamed;

import com.client.podlp.R;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable row content. Mode 0 shows a title, a subtitle and optional action icons;
 * mode 1 shows the speed label with a value selector and an optional action icon.
 */
public final class SpeedRowContent implements Function2 {
    /**
     * 0 for the title and subtitle row, 1 for the speed selector row; invoke treats any value
     * other than 0 as the selector row.
     */
    public final int mode;
    /**
     * Holds the String title in mode 0 and the SelectorState given to the value selector in mode
     * 1.
     */
    public final Object label;
    /**
     * Mode 0 adds it to the fourth padding argument of the column modifier; mode 1 passes it to
     * SelectionHandler and tracks it for change detection.
     */
    public final float offset;
    /**
     * Holds the String subtitle in mode 0 and the List of selectable values in mode 1.
     */
    public final Object content;
    /**
     * Holds the secondary button text in mode 0 and the Mapper handed to SelectionHandler in mode
     * 1.
     */
    public final Object extra;
    /**
     * When true, a row of icon buttons is emitted under the text; when false, an empty group takes
     * its place.
     */
    public final boolean showDetail;
    /**
     * Holds the secondary click action in mode 0 and the MutableIntValue passed to
     * SelectionHandler in mode 1.
     */
    public final Object state;
    /**
     * Click action of the first icon button in both modes.
     */
    public final Function0 icon;

    /**
     * Builds a mode 0 row; secondaryIcon and secondaryText must both be non-null for the second
     * button to appear.
     */
    public SpeedRowContent(float offset, String label, String content, boolean showDetail, Function0 icon, Function0 secondaryIcon, String secondaryText) {
        this.mode = 0;
        this.offset = offset;
        this.label = label;
        this.content = content;
        this.showDetail = showDetail;
        this.icon = icon;
        this.state = secondaryIcon;
        this.extra = secondaryText;
    }

    /**
     * Builds a mode 1 row; the list, offset, mapper and stateHolder feed the SelectionHandler that
     * invoke remembers.
     */
    public SpeedRowContent(SelectorState selectorState, List list, float offset, Mapper mapper, boolean showDetail, MutableIntValue stateHolder, Function0 icon) {
        this.mode = 1;
        this.label = selectorState;
        this.content = list;
        this.offset = offset;
        this.extra = mapper;
        this.showDetail = showDetail;
        this.state = stateHolder;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // Passed to TextContent as its first argument when building the secondary button's label.
        int contentMode = 4;
        Function0 iconClick = this.icon;
        boolean showDetail = this.showDetail;
        UnitValue unit = UnitValue.INSTANCE;
        int mode = this.mode;
        HttpClientProvider rowArrangement = Arrangements.horizontalDefault;
        EmptyMarker columnArrangement = Arrangements.verticalDefault;
        float offset = this.offset;
        final Object label = this.label;
        final Object content = this.content;
        switch (mode) {
            case 0:
                String title = (String) label;
                String subtitle = (String) content;
                Function0 secondaryClick = (Function0) this.state;
                String secondaryText = (String) this.extra;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) changedFlags;
                // The low two bits of flags decide the call: for flags 2, flags & 1 is 0 and flags
                // & 3 equals 2, so both arguments are falsy; when shouldExecute declines,
                // skipToGroupEnd runs instead of the body.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    TextSpanParams columnModifier = ComposeLambdas.padding(ComposeLambdas.paddingSymmetric(PodcastUtilsKt.createNoopModifier(), 12.0f, 8.0f), 0.0f, 0.0f, 0.0f, offset + 0.0f, 7);
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(columnArrangement, Alignments.columnAlignment, composer, 0);
                    long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit compound key hash into an int by XORing its high and low
                    // halves; for example 0x0000000100000002 becomes 3.
                    int keyHashInt = (int) (keyHash ^ (keyHash >>> 32));
                    LocalMap localMap = composer.currentLocalMap();
                    TextSpanParams materialized = VersionCheck.materialize(composer, columnModifier);
                    ThemeDefaults.defaults.getClass();
                    NodeFactory nodeFactory = NodeOps.factory;
                    composer.startNode();
                    // While the composer is inserting, a fresh layout node is created from the
                    // factory; otherwise the node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
                    // Measure policy, local map, key hash and modifier are pushed onto the node in
                    // this order, with the key hash setter followed by its hook.
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeSetter setLocalMap = NodeOps.setLocalMap;
                    NodeUpdater.set(composer, setLocalMap, localMap);
                    NodeSetter setKeyHash = NodeOps.setKeyHash;
                    NodeUpdater.setKey(composer, Integer.valueOf(keyHashInt), setKeyHash);
                    NodeHook keyHashHook = NodeOps.keyHashHook;
                    NodeUpdater.runHook(composer, keyHashHook);
                    NodeSetter setModifier = NodeOps.setModifier;
                    NodeUpdater.set(composer, setModifier, materialized);
                    String titleText = title;
                    TextStyleSpec headingStyle = ((TextStyles) composer.consume(TextStyleLocal.current)).heading;
                    FontWeightSpec weight = FontWeightSpec.emphasized;
                    // The title uses the theme's heading style with emphasized weight, plus 8 in
                    // the fourth padding argument.
                    TextViews.text(titleText, ComposeLambdas.padding(Modifiers.root, 0.0f, 0.0f, 0.0f, 8.0f, 7), 0L, 0L, weight, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 1572912, 0, 131004);
                    TextViews.text(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    if (showDetail) {
                        // Each branch opens a group with its own key, the empty one included, so
                        // the two branches occupy distinct groups.
                        composer.startGroup(-1898273379);
                        TextSpanParams rowModifier = ComposeLambdas.padding(FillModifiers.fillWidth, 0.0f, 12.0f, 0.0f, 0.0f, 13);
                        RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(rowArrangement, Alignments.rowAlignment, composer, 6);
                        long rowKeyHash = composer.compoundKeyHash;
                        int rowKeyHashInt = (int) (rowKeyHash ^ (rowKeyHash >>> 32));
                        LocalMap rowLocalMap = composer.currentLocalMap();
                        TextSpanParams rowMaterialized = VersionCheck.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer, setLocalMap, rowLocalMap);
                        // applyKeyHash takes the place of the separate setKey and runHook calls
                        // used for the column node.
                        LayoutHelpers.applyKeyHash(rowKeyHashInt, composer, setKeyHash, composer, keyHashHook);
                        NodeUpdater.set(composer, setModifier, rowMaterialized);
                        ComposableContent iconContent = Preconditions.defaultContent;
                        Preconditions.iconButton(iconClick, null, false, null, null, null, iconContent, composer, 805306368, 510);
                        // A null in either the action or the text yields an empty group instead of
                        // the second button.
                        if (secondaryClick != null && secondaryText != null) {
                            composer.startGroup(-1804823473);
                            Preconditions.iconButton(secondaryClick, null, false, null, null, null, ComposeLambdas.composableLambda(962293650, new TextContent(contentMode, secondaryText), composer), composer, 805306368, 510);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1804645688);
                            composer.endGroup(false);
                        }
                        // Closes the row node, then the detail group opened above it.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1897556473);
                        composer.endGroup(false);
                    }
                    // Closes the column node started before the title.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Any mode other than 0 lands here, which the mode 1 constructor is the only shown way
            // to reach.
            default:
                Composer composer2 = (Composer) composerObject;
                int flags2 = (Integer) changedFlags;
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    // Unlike mode 0, the column gets no offset padding; offset only reaches the
                    // selection handler.
                    TextSpanParams columnModifier2 = ComposeLambdas.paddingSymmetric(PodcastUtilsKt.createNoopModifier(), 12.0f, 8.0f);
                    ColumnMeasurePolicy columnPolicy2 = ColumnLayouts.measurePolicy(columnArrangement, Alignments.columnAlignment, composer2, 0);
                    long keyHash2 = composer2.compoundKeyHash;
                    int keyHashInt2 = (int) (keyHash2 ^ (keyHash2 >>> 32));
                    LocalMap localMap2 = composer2.currentLocalMap();
                    TextSpanParams materialized2 = VersionCheck.materialize(composer2, columnModifier2);
                    ThemeDefaults.defaults.getClass();
                    NodeFactory nodeFactory2 = NodeOps.factory;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory2);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy2 = NodeOps.setMeasurePolicy;
                    NodeUpdater.set(composer2, setMeasurePolicy2, columnPolicy2);
                    NodeUpdater.set(composer2, NodeOps.setLocalMap, localMap2);
                    NodeSetter setKeyHash2 = NodeOps.setKeyHash;
                    NodeUpdater.setKey(composer2, Integer.valueOf(keyHashInt2), setKeyHash2);
                    NodeHook keyHashHook2 = NodeOps.keyHashHook;
                    NodeUpdater.runHook(composer2, keyHashHook2);
                    NodeSetter setModifier2 = NodeOps.setModifier;
                    NodeUpdater.set(composer2, setModifier2, materialized2);
                    TextStyleSpec headingStyle2 = ((TextStyles) composer2.consume(TextStyleLocal.current)).heading;
                    FontWeightSpec weight2 = FontWeightSpec.emphasized;
                    // The heading comes from the speed string resource rather than from a field.
                    TextViews.text(StringResources.get(R.string.speed, composer2), ComposeLambdas.padding(Modifiers.root, 0.0f, 0.0f, 0.0f, 8.0f, 7), 0L, 0L, weight2, 0L, null, 0L, 0, false, 0, 0, headingStyle2, composer2, 1572912, 0, 131004);
                    // Recreate the selection handler when the list, offset or mapper changes
                    boolean changed = composer2.changed((List) content) | composer2.changedFloat(offset) | composer2.changedInstance((Mapper) this.extra);
                    // Yields the handler stored at this slot, or the ComposerEmpty marker when
                    // nothing has been stored yet.
                    Object handler = composer2.rememberedValue();
                    // The marker check covers first composition, when no inputs have changed yet
                    // but a handler is still needed; the new one is written back for later
                    // recompositions.
                    if (changed || handler == ComposerEmpty.marker) {
                        handler = new SelectionHandler((List) content, offset, (Mapper) this.extra, (MutableIntValue) this.state);
                        composer2.updateRememberedValue(handler);
                    }
                    // The remembered handler is passed as the selector's Mapper, together with the
                    // SelectorState held in label and a weight of 1.0.
                    ComposeLambdas.valueSelector(0, 508, null, null, null, composer2, null, (Mapper) handler, (SelectorState) label, new WeightModifier(1.0f, false), null, false);
                    if (showDetail) {
                        composer2.startGroup(1862488924);
                        // The row's second padding argument is 8 here versus 12 in mode 0.
                        TextSpanParams rowModifier2 = ComposeLambdas.padding(FillModifiers.fillWidth, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                        RowMeasurePolicy rowPolicy2 = RowLayouts.measurePolicy(rowArrangement, Alignments.rowAlignment, composer2, 6);
                        long rowKeyHash2 = composer2.compoundKeyHash;
                        int rowKeyHashInt2 = (int) (rowKeyHash2 ^ (rowKeyHash2 >>> 32));
                        LocalMap rowLocalMap2 = composer2.currentLocalMap();
                        TextSpanParams rowMaterialized2 = VersionCheck.materialize(composer2, rowModifier2);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory2);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(composer2, setMeasurePolicy2, rowPolicy2);
                        NodeUpdater.set(composer2, NodeOps.setLocalMap, rowLocalMap2);
                        LayoutHelpers.applyKeyHash(rowKeyHashInt2, composer2, setKeyHash2, composer2, keyHashHook2);
                        NodeUpdater.set(composer2, setModifier2, rowMaterialized2);
                        // This mode shows only one icon button, with fixed icon content.
                        Preconditions.iconButton(iconClick, null, false, null, null, null, ContextSwitchKt.iconContent, composer2, 805306368, 510);
                        composer2.endGroup(true);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(1862955970);
                        composer2.endGroup(false);
                    }
                    // Closes the column node started before the speed heading.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
