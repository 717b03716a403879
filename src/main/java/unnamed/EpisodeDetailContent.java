/*
 * Draws an episode detail screen as a vertically scrolling column: a key handler, the artwork, an
 * optional play/resume button, the title, a download progress bar, an info row and the chapter
 * list. Each pass reads the fields captured at construction. Callback objects are cached in
 * composer slots and rebuilt only when one of their inputs reports a change, so later passes reuse
 * the same instances. Each branch is wrapped in its own keyed group, so the composer can match
 * output across passes when a branch switches.
 */
package unnamed;

import android.content.Context;

import com.client.podlp.data.db.EpisodeUserData;
import com.client.podlp.data.db.EpisodeUserDataDao;
import com.client.podlp.models.PodcastEpisode;
import com.client.podlp.ui.components.PlayerViewModel;

import java.util.List;

/**
 * Invoked with the composer and a change bitmask. Nothing here mutates the captured fields; they
 * are only read and compared against the previous pass.
 */
public final class EpisodeDetailContent implements TwoArgFunction {
    /**
     * Shared by the vertical scroll modifier and the key handler, so both follow the same scroll
     * position.
     */
    public final ScrollPosition scope;
    public final TrackedState uiState;
    public final ItemCallbacks callbacks;
    public final TrackedState playerState;
    public final TrackedState queueState;
    public final TaskScope colorScheme;
    public final String imageUrl;
    public final ArtworkOptions playbackOptions;
    public final boolean enabled;
    /**
     * Passed both to the queue action and to the button label, so a change rebuilds the action as
     * well as the label.
     */
    public final boolean expanded;
    public final PlayerViewModel playerViewModel;
    public final List episodes;
    public final int selectedIndex;
    public final StateCell visibility;
    public final NavHandle navigator;
    public final PodcastEpisode episode;
    public final EpisodeUserDataDao episodeUserDataDao;
    public final List chapters;
    public final Context context;
    public final String resumeLabel;
    public final String playLabel;
    /**
     * Read for the download progress check and also handed to the info row.
     */
    public final StateCell downloadData;
    public final StateCell publishedState;
    public final StateCell fileSizeState;

    public EpisodeDetailContent(ScrollPosition scope, TrackedState uiState, ItemCallbacks callbacks,
            TrackedState playerState, TrackedState queueState, TaskScope colorScheme,
            String imageUrl, ArtworkOptions playbackOptions, boolean enabled,
            boolean expanded, PlayerViewModel playerViewModel, List episodes,
            int selectedIndex, StateCell visibility, NavHandle navigator,
            PodcastEpisode episode, EpisodeUserDataDao episodeUserDataDao,
            List chapters, Context context, String resumeLabel,
            String playLabel, StateCell downloadData,
            StateCell publishedState, StateCell fileSizeState) {
        this.scope = scope;
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.playerState = playerState;
        this.queueState = queueState;
        this.colorScheme = colorScheme;
        this.imageUrl = imageUrl;
        this.playbackOptions = playbackOptions;
        this.enabled = enabled;
        this.expanded = expanded;
        this.playerViewModel = playerViewModel;
        this.episodes = episodes;
        this.selectedIndex = selectedIndex;
        this.visibility = visibility;
        this.navigator = navigator;
        this.episode = episode;
        this.episodeUserDataDao = episodeUserDataDao;
        this.chapters = chapters;
        this.context = context;
        this.resumeLabel = resumeLabel;
        this.playLabel = playLabel;
        this.downloadData = downloadData;
        this.publishedState = publishedState;
        this.fileSizeState = fileSizeState;
    }

    @Override
    public final Object call(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits of the change mask decide whether the body may be skipped. When
        // shouldRun is false, skipRest keeps the previous output.
        if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
            FillModifier fullSize = FillModifiers.fullSize;
            ScrollPosition scope = this.scope;
            UiModifier rowModifier = ComposeWidgets.scrollVertically(fullSize, scope);
            TrackedState uiState = this.uiState;
            boolean uiStateChanged = composer.changedRef(uiState);
            ItemCallbacks callbacks = this.callbacks;
            // Uses non-short-circuit `|`, so every change check runs on each pass whatever the
            // earlier ones return.
            boolean handlerInvalid = uiStateChanged | composer.changedRef(callbacks) | composer.changedRef(scope);
            TrackedState playerState = this.playerState;
            handlerInvalid = handlerInvalid | composer.changedRef(playerState);
            TrackedState queueState = this.queueState;
            handlerInvalid = handlerInvalid | composer.changedRef(queueState);
            TaskScope colorScheme = this.colorScheme;
            handlerInvalid = handlerInvalid | composer.changedInstanceRef(colorScheme);
            Object keyHandler = composer.nextSlot();
            EmptyMarker empty = ComposerEmpty.marker;
            // The handler is built on the first pass (empty slot) or when any of its six inputs
            // changed; otherwise the stored instance is reused.
            if (handlerInvalid || keyHandler == empty) {
                PlayerKeyHandler newHandler = new PlayerKeyHandler(callbacks, scope, colorScheme, uiState, playerState, queueState);
                composer.storeSlot(newHandler);
                keyHandler = newHandler;
            }
            UiModifier headerModifier = ContextSwitchKt.handleKeys(rowModifier, (Mapper) keyHandler);
            MeasureRule contentAlignment = ColumnRules.measureRule(Arrangements.top, Alignments.start, composer, 0);
            long compositeHash = composer.keyHash;
            // Folds the 64-bit key hash into an int by XORing its high and low halves; for
            // example, 0x0000000100000002 becomes 3.
            int keyHash = (int) (compositeHash ^ compositeHash >>> 32);
            LocalMap locals = composer.currentLocals();
            UiModifier materialized = VersionCheck.materialize(composer, headerModifier);
            NodeConstructor constructor = UiNodeCompanion.constructor;
            // A fresh node is created only while inserting; on later passes the existing node is
            // reused, and the setters below then apply the current measure rule, locals, hash and
            // modifier to it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, UiNodeCompanion.setMeasureRule, contentAlignment);
            NodeUpdater.set(composer, UiNodeCompanion.setLocals, locals);
            NodeUpdater.setHash(composer, keyHash, UiNodeCompanion.setKeyHash);
            NodeUpdater.update(composer, UiNodeCompanion.applyOnAttach);
            NodeUpdater.set(composer, UiNodeCompanion.setModifier, materialized);
            FillModifier maxWidth = FillModifiers.fullWidth;
            UiModifier imageModifier = SizeModifiers.imageFrame(maxWidth);
            ArtworkViews.artwork(this.imageUrl, this.playbackOptions, this.enabled, imageModifier, null, null, null, 0L, null, composer, 3072, 496);
            // Device traits are read from the context only when the slot is empty and are then
            // kept for this slot, so later passes don't read them again.
            Object traitsSlot = composer.nextSlot();
            if (traitsSlot == empty) {
                traitsSlot = DeviceInfo.read(this.context);
                composer.storeSlot(traitsSlot);
            }
            DeviceTraits traits = (DeviceTraits) traitsSlot;
            // The button appears only when the traits report support and are not disabled. The
            // else branch opens and closes an empty group with a different key, so the two layouts
            // stay distinguishable.
            if (traits.supported && !traits.disabled) {
                composer.startGroup(-2013176789);
                boolean expanded = this.expanded;
                boolean actionInvalid = composer.changedBool(expanded);
                PlayerViewModel playerViewModel = this.playerViewModel;
                actionInvalid = actionInvalid | composer.changedInstanceRef(playerViewModel);
                List episodes = this.episodes;
                actionInvalid = actionInvalid | composer.changedInstanceRef(episodes);
                int selectedIndex = this.selectedIndex;
                actionInvalid = actionInvalid | composer.changedInt(selectedIndex);
                StateCell visibility = this.visibility;
                actionInvalid = actionInvalid | composer.changedRef(visibility);
                NavHandle navigator = this.navigator;
                actionInvalid = actionInvalid | composer.changedInstanceRef(navigator);
                Object action = composer.nextSlot();
                // Rebuilt whenever expanded, the view model, the episode list, the selected index,
                // the visibility cell or the navigator changed.
                if (actionInvalid || action == empty) {
                    action = new EpisodeQueueAction(expanded, playerViewModel, episodes, selectedIndex, navigator, visibility);
                    composer.storeSlot(action);
                }
                // The label lambda captures both label strings plus the expanded flag, which
                // chooses between them inside the label content.
                ComposeWidgets.button((Action) action, ComposeLambdas.padding(maxWidth, 12.0F, 8.0F), false, null, null, null, null,
                        ComposeLambdas.lambda(348349097, new EpisodeButtonLabel(this.resumeLabel, this.playLabel, expanded), composer),
                        composer, 805306416, 508);
                composer.endGroup(false);
            } else {
                composer.startGroup(-2012189842);
                composer.endGroup(false);
            }

            PodcastEpisode episode = this.episode;
            String title = episode.getTitle();
            TextStyling textStyle = ((TypeScale) composer.readLocal(TypeScaleLocal.local)).bodyStyle;
            UiModifier textModifier = ComposeLambdas.padding(maxWidth, 12.0F, 5.0F);
            TextViews.text(title, textModifier, 0L, 0L, null, 0L, null, 0L, 2, false, 3, 0, textStyle, composer, 48, 24960, 110588);
            StateCell downloadData = this.downloadData;
            EpisodeUserData userData = (EpisodeUserData) downloadData.getValue();
            // Progress is shown only when a download id is recorded but no download URI is set
            // yet. Both fall-through branches share one empty group key.
            if ((userData != null ? userData.getDownloadId() : null) != null) {
                EpisodeUserData currentData = (EpisodeUserData) downloadData.getValue();
                if ((currentData != null ? currentData.getDownloadUri() : null) == null) {
                    composer.startGroup(-2011780580);
                    // Read again rather than reusing the earlier value. The Long is unboxed on the
                    // next lines, which the id check above permits.
                    EpisodeUserData latestData = (EpisodeUserData) downloadData.getValue();
                    Long downloadId = latestData.getDownloadId();
                    long id = downloadId;
                    String guid = episode.getGuid();
                    UiModifier progressModifier = ComposeLambdas.padding(maxWidth, 16.0F, 8.0F);
                    PodcastUtilsKt.DownloadProgress(id, guid, this.episodeUserDataDao, progressModifier, composer, 3072);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-2011425010);
                    composer.endGroup(false);
                }
            } else {
                composer.startGroup(-2011425010);
                composer.endGroup(false);
            }

            // Lays out the episode info with spacing 12 between items and 8 between lines, passing
            // the published, file size and download cells.
            FlowLayouts.flowRow(ComposeLambdas.padding(maxWidth, 12.0F, 5.0F), new SpacedArrangement(12.0F, new AlignSpec(0)),
                    new SpacedArrangement(8.0F, new AlignSpec(0)), null, 0, 0,
                    ComposeLambdas.lambda(-1467521841, new EpisodeInfoContent(episode, this.publishedState, this.fileSizeState, downloadData), composer),
                    composer, 1573302);
            UiModifier listModifier = ComposeLambdas.paddingDefaults(ModifierRoot.base, 12.0F, 0.0F, 2);
            PodcastUtilsKt.ListSection(this.chapters, callbacks, listModifier, null, null, null, composer, 384);
            // Closes the column node opened by startNode, after all of its children have been
            // emitted.
            composer.endGroup(true);
        } else {
            composer.skipRest();
        }

        return UnitValue.INSTANCE;
    }
}
