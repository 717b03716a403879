/*
 * Composes one episode row as a column: a top row of status icons plus a relative publish date,
 * then a column with the title and description, then a divider. The icons come from the observed
 * user data. A check mark shows when the episode is completed. A storage icon shows when a
 * download URI exists; otherwise a progress widget shows when only a download id exists. Last
 * comes an active indicator in compact mode or a duration label. While the playing state is true,
 * icons use the accent color, and otherwise the local content color. Each node opened with
 * startNode is closed by an endGroup(true), so nesting must stay balanced.
 */
package unnamed;

import com.client.podlp.R;
import com.client.podlp.data.db.EpisodeUserData;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationUnit;

public final class EpisodeRowContent implements Function2 {
    public final TextSpanParams modifier;
    public final PodcastEpisode episode;
    public final String todayLabel;
    public final String yesterdayLabel;
    public final long textColor;
    public final long accentColor;
    public final EpisodeUserDataDao episodeUserDataDao;
    public final boolean isCompact;
    public final ObservableValue userDataState;
    public final MutableValue isPlayingState;
    public final String description;

    public EpisodeRowContent(TextSpanParams modifier, PodcastEpisode episode, String todayLabel, String yesterdayLabel, long textColor, long accentColor, EpisodeUserDataDao episodeUserDataDao, boolean isCompact, MutableValue userDataState, MutableValue isPlayingState, String description) {
        this.modifier = modifier;
        this.episode = episode;
        this.todayLabel = todayLabel;
        this.yesterdayLabel = yesterdayLabel;
        this.textColor = textColor;
        this.accentColor = accentColor;
        this.episodeUserDataDao = episodeUserDataDao;
        this.isCompact = isCompact;
        this.userDataState = userDataState;
        this.isPlayingState = isPlayingState;
        this.description = description;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changedPresentation = (Integer) p1;

        // The second argument is a bit field. shouldExecute receives bit 0 and whether the low two
        // bits differ from 2, and a false answer skips the whole group.
        if (composer.shouldExecute(changedPresentation & 1, (changedPresentation & 3) != 2)) {
            TextSpanParams modifier = this.modifier;
            TextSpanParams paddedModifier = LayoutHelpers.paddingAxes(modifier, 8.0F, 0.0F, 2);
            HorizontalAlign startAlignment = SharedStatics.startAlignment;
            ColumnArrangement columnArrangement = Arrangements.columnArrangement;
            ColumnPolicy columnPolicy = Columns.measurePolicy(columnArrangement, startAlignment, composer, 0);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XORing its high and low halves; for example
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int keyHashInt = (int) (keyHash ^ keyHash >>> 32);
            LocalMap localMap = composer.currentLocalMap();
            TextSpanParams materialized = ModifierMaterializer.materialize(composer, paddedModifier);
            NodeConstructor constructor = UiNodeOps.constructor;
            composer.startNode();
            // When inserting, a new node is created with the shared constructor; otherwise the
            // existing node at this position is reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The measure policy, local map, key hash and modifier are applied in this order, and
            // the same setters are reused for every nested node below.
            NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
            Updaters.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = UiNodeOps.setLocalMap;
            Updaters.set(composer, setLocalMap, localMap);
            Integer keyHashBoxed = keyHashInt;
            NodeSetter setKeyHash = UiNodeOps.setKeyHash;
            Updaters.setKey(composer, keyHashBoxed, setKeyHash);
            NodeCheck nodeCheck = UiNodeOps.nodeCheck;
            Updaters.check(composer, nodeCheck);
            NodeSetter setModifier = UiNodeOps.setModifier;
            Updaters.set(composer, setModifier, materialized);

            // Row with status icons and the publish date
            VerticalAlign centerAlignment = SharedStatics.centerVerticalAlignment;
            TextSpanParams rowModifier = LayoutHelpers.paddingEdges(modifier, 0.0F, 10.0F, 0.0F, 5.0F, 5);
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.outerRowArrangement, centerAlignment, composer, 54);
            long rowKeyHash = composer.compoundKeyHash;
            int rowKeyHashInt = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            LocalMap rowLocalMap = composer.currentLocalMap();
            TextSpanParams rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, rowPolicy);
            Updaters.set(composer, setLocalMap, rowLocalMap);
            ComposeHelpers.setKeyHashAndCheck(rowKeyHashInt, composer, setKeyHash, composer, nodeCheck);
            Updaters.set(composer, setModifier, rowMaterialized);

            // Inner row holding the status icons
            VerticalAlign topAlignment = SharedStatics.topAlignment;
            RowPolicy iconRowPolicy = Rows.measurePolicy(Arrangements.innerRowArrangement, topAlignment, composer, 48);
            long iconKeyHash = composer.compoundKeyHash;
            int iconKeyHashInt = (int) (iconKeyHash ^ iconKeyHash >>> 32);
            LocalMap iconLocalMap = composer.currentLocalMap();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            TextSpanParams iconMaterialized = ModifierMaterializer.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, iconRowPolicy);
            Updaters.set(composer, setLocalMap, iconLocalMap);
            ComposeHelpers.setKeyHashAndCheck(iconKeyHashInt, composer, setKeyHash, composer, nodeCheck);
            Updaters.set(composer, setModifier, iconMaterialized);

            ObservableValue userDataState = this.userDataState;
            // The user data may be null, so this branch and the download checks below each test
            // for null before reading fields.
            EpisodeUserData userData = (EpisodeUserData) userDataState.getValue();
            long iconColor = this.accentColor;
            MutableValue isPlayingState = this.isPlayingState;
            if (userData != null) {
                // Each branch, including the empty ones, opens and closes its own group with a
                // distinct key, so the group structure stays matched across recompositions.
                composer.startGroup(555717101);
                // Reads the state a second time inside the null-checked branch before asking
                // whether the episode is completed.
                EpisodeUserData currentData = (EpisodeUserData) userDataState.getValue();
                if (currentData.isCompleted()) {
                    composer.startGroup(555803064);
                    IconPainter checkIcon = PainterResources.painterResource(R.drawable.ic_check, composer);
                    String completedLabel = StringResources.stringResource(R.string.completed, composer);
                    long checkColor;
                    // While playing, the check mark keeps the accent color; otherwise it takes the
                    // current local content color.
                    if ((Boolean) isPlayingState.getValue()) {
                        composer.startGroup(-1090442655);
                        composer.endGroup(false);
                        checkColor = iconColor;
                    } else {
                        composer.startGroup(-1090441190);
                        checkColor = ((ColorHolder) composer.consume(ColorLocals.localContentColor)).value;
                        composer.endGroup(false);
                    }
                    IconViews.icon(checkIcon, completedLabel, LayoutHelpers.paddingEdges(Sizes.size(base, 30.0F), 0.0F, 0.0F, 4.0F, 0.0F, 11), checkColor, composer, 392, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(556281487);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startGroup(556303311);
                composer.endGroup(false);
            }
            EpisodeUserData downloadData = (EpisodeUserData) userDataState.getValue();
            // A download URI takes precedence: the storage icon is shown and the progress widget
            // is not.
            String downloadUri = downloadData != null ? downloadData.getDownloadUri() : null;
            PodcastEpisode episode = this.episode;
            if (downloadUri != null) {
                composer.startGroup(556406417);
                IconPainter sdCardIcon = PainterResources.painterResource(R.drawable.ic_sd_card, composer);
                String downloadedLabel = StringResources.stringResource(R.string.downloaded, composer);
                if ((Boolean) isPlayingState.getValue()) {
                    composer.startGroup(-1090423455);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1090421990);
                    // Overwrites iconColor with the content color when not playing; nothing later
                    // in this row reads it.
                    iconColor = ((ColorHolder) composer.consume(ColorLocals.localContentColor)).value;
                    composer.endGroup(false);
                }
                IconViews.icon(sdCardIcon, downloadedLabel, LayoutHelpers.paddingEdges(Sizes.size(base, 22.0F), 0.0F, 0.0F, 4.0F, 0.0F, 11), iconColor, composer, 392, 0);
                composer.endGroup(false);
            } else {
                EpisodeUserData progressData = (EpisodeUserData) userDataState.getValue();
                // The progress widget is shown only when there is no URI but a download id exists.
                if ((progressData != null ? progressData.getDownloadId() : null) != null) {
                    composer.startGroup(556917235);
                    EpisodeUserData activeData = (EpisodeUserData) userDataState.getValue();
                    long downloadId = activeData.getDownloadId();
                    String guid = episode.getGuid();
                    TextSpanParams progressModifier = LayoutHelpers.paddingEdges(Sizes.size(base, 26.0F), 0.0F, 0.0F, 4.0F, 0.0F, 11);
                    EpisodeWidgets.downloadProgress(downloadId, guid, this.episodeUserDataDao, progressModifier, composer, 3072);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(557343919);
                    composer.endGroup(false);
                }
            }
            // Compact rows show the active indicator in place of the duration label.
            if (isCompact) {
                composer.startGroup(557389551);
                EpisodeWidgets.activeIndicator(0, composer);
                composer.endGroup(false);
            } else {
                long duration = episode.getDuration_UwyO8pc();
                // The duration label shows only when the duration converted to seconds is above
                // zero.
                if (Durations.inUnit(duration, DurationUnit.SECONDS) > 0L) {
                    composer.startGroup(557500097);
                    EpisodeWidgets.durationLabel(episode.getDuration_UwyO8pc(), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(557575055);
                    composer.endGroup(false);
                }
            }
            // Closes the inner icon row.
            composer.endGroup(true);
            String relativeDate = DateFormatter.relativeDate(episode.getPublished());
            // The values "today" and "yesterday" are replaced with the localized labels passed in;
            // any other value is shown as relativeDate returns it.
            String dateLabel = relativeDate.equals("today") ? todayLabel : relativeDate.equals("yesterday") ? this.yesterdayLabel : DateFormatter.relativeDate(episode.getPublished());
            long textColor = this.textColor;
            TextViews.text(dateLabel, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            // Closes the status row, leaving the outer column open.
            composer.endGroup(true);

            // Column with the title and description
            ColumnPolicy titlePolicy = Columns.measurePolicy(columnArrangement, startAlignment, composer, 0);
            long titleKeyHash = composer.compoundKeyHash;
            int titleKeyHashInt = (int) (titleKeyHash ^ titleKeyHash >>> 32);
            LocalMap titleLocalMap = composer.currentLocalMap();
            TextSpanParams titleMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setMeasurePolicy, titlePolicy);
            Updaters.set(composer, setLocalMap, titleLocalMap);
            ComposeHelpers.setKeyHashAndCheck(titleKeyHashInt, composer, setKeyHash, composer, nodeCheck);
            Updaters.set(composer, setModifier, titleMaterialized);
            String title = episode.getTitle();
            TextStyleSpec titleStyle = ((TypeScale) composer.consume(TypeScaleLocals.localTypeScale)).titleStyle;
            // While playing, the title gets a scrolling modifier; otherwise it uses the plain base
            // modifier.
            TextViews.text(title, ((Boolean) isPlayingState.getValue()).booleanValue() ? TextModifiers.scrolling(base) : base, textColor, 0L, null, 0L, null, 0L, 2,
                    false, 1, 0, titleStyle, composer, 0, 24960, 110584);
            // The description uses the same text color at 0.8 alpha.
            long descriptionColor = ColorMath.withAlpha(0.8F, textColor);
            TextViews.text(description, null, descriptionColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, composer, 0, 24960, 241658);
            // Closes the title column.
            composer.endGroup(true);
            LayoutHelpers.divider(2.0F, 54, 4, 0L, composer, LayoutHelpers.paddingEdges(base, 0.0F, 10.0F, 0.0F, 0.0F, 13));
            // Closes the outer column opened first, after the divider has been added inside it.
            composer.endGroup(true);
        } else {
            // Nothing changed, so the existing group is kept as it is.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
