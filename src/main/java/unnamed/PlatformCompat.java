/*
 * Collects static helpers that bridge Android framework calls across API levels (audio focus,
 * notification builders, canvas clipping, bitmap color spaces, autofill, HDR detection, broadcast
 * receivers), together with two Compose functions that draw a media player screen.
 * PlayerScreenContent reads the PlayerViewModel's flows as state and picks one of an error,
 * loading or playback layout. In the playback layout it nests SleepTimerRow inside its bottom
 * column. Both composables open and close composer groups, remembered slots and layout nodes in a
 * fixed order, and every return path must leave them balanced. The only shared mutable state is
 * the static audioManager cache, which getAudioManager reads and fills while holding the class
 * lock.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.autofill.AutofillValue;
import android.view.textclassifier.TextClassification;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.navigation.NavController;

import com.client.podlp.R;
import com.client.podlp.ui.components.PlayerViewModel;
import com.client.podlp.ui.screens.SpeakerKeyReceiver;

import java.util.Map;

import kotlin.time.DurationUnit;

/**
 * Holds no instance state: every member is static, so callers use only the static methods and the
 * single static field.
 */
public abstract class PlatformCompat {
    /**
     * Process-wide cache of the audio service, read and filled by the synchronized
     * getAudioManager. On the background path it is read after a latch opens, so whatever fills it
     * there must do so before releasing that latch.
     */
    public static AudioManager audioManager;

    /**
     * Writes a timeout of zero milliseconds onto the builder in place; nothing is returned, so the
     * caller keeps using the same builder.
     */
    public static void clearTimeout(Notification.Builder builder) {
        builder.setTimeoutAfter(0L);
    }

    /**
     * Builds a SpeakerKeyReceiver bound to the given throttle holder and view model, registers it
     * with the context for hardware speaker-key broadcasts, and returns a ContextCallback built
     * from that same context and receiver.
     */
    public static ContextCallback registerSpeakerKeyReceiver(Context context, LongHolder throttle, PlayerViewModel model, DisposableEffectScope scope) {
        // The throttle holder is passed by reference, so the receiver reads and writes the very
        // value the caller remembered, not a copy of its number.
        SpeakerKeyReceiver broadcastReceiver = new SpeakerKeyReceiver(throttle, model);
        IntentFilter intentFilter = new IntentFilter();
        // Three vendor-specific action strings share one filter; a broadcast carrying any of them
        // reaches this one receiver, and adding another device only needs another addAction call.
        intentFilter.addAction("com.sonim.intent.action.PHONE_SPEAKER_KEY");
        intentFilter.addAction("com.kodiak.intent.action.SPEAKER_BUTTON");
        intentFilter.addAction("com.kyocera.intent.action.PHONE_SPEAKER_KEY");
        // From SDK 33 the registration goes through the overload that takes an int flags argument,
        // here 2; older releases use the two-argument form with no flags.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(broadcastReceiver, intentFilter, 2);
        } else {
            context.registerReceiver(broadcastReceiver, intentFilter);
        }
        return new ContextCallback(context, broadcastReceiver, 8);
    }

    /**
     * Lays out a column: a seek slider bound to model.progress, then a space-between row holding
     * the elapsed time, a centred sleep-timer icon with optional remaining time, and the time left
     * in the item. Slider moves go to SeekValueListener and the release goes to SeekFinishedAction
     * with the player. `changed` carries the caller's per-parameter change bits, and the restart
     * scope at the end reruns this function with the same arguments when any state it read
     * changes.
     */
    public static final void SleepTimerRow(PlayerViewModel model, Player player, String sleepTimerLabel, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-613372191);
        int dirty;
        // Each parameter owns a three-bit slot in `changed`: model uses bits 1-2, player bits 4-5,
        // the label bits 7-8 and the modifier bits 10-11. When the caller left a slot at zero, the
        // composer is asked, and 4 (changed) or 2 (unchanged) is shifted into that slot. For
        // example, an unchanged model adds 2 and a changed player adds 32.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(model) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(player) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(sleepTimerLabel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // Masking with 0x493 keeps bit 0 and the low "unchanged" bit of each slot. Only when all
        // four report unchanged (2, 16, 128 and 1024 summing to 1170) and bit 0 is clear may the
        // body be skipped. A changed model sets 4 in place of 2, so the masked value is 0x490, not
        // 0x492, and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Collecting the three flows here subscribes this scope to them; a new progress value,
            // timer state or remaining time triggers recomposition of this function alone through
            // its restart scope.
            State progress = SnapshotStateKt.collectAsState(model.progress, composer);
            State sleepTimerState = SnapshotStateKt.collectAsState(model.sleepTimerState, composer);
            State sleepTimerRemaining = SnapshotStateKt.collectAsState(model.sleepTimerRemaining, composer);
            // Column measure policy with top arrangement and start alignment; the node steps below
            // must follow the start, create-or-reuse, set-properties, end order that every layout
            // node in this file uses.
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer, 0);
            long columnHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR of its high and low halves. For
            // example, a key of 0x0000000100000002 gives 0x1 ^ 0x2 = 3.
            int columnKeyHash = (int) (columnHash ^ columnHash >>> 32);
            CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposeUtils.materializeModifier(composer, modifier);
            NodeFactory constructor = UiNodeSetters.constructor;
            // While inserting for the first time a new node is created from the constructor; on
            // later passes the existing node in this slot is reused, so the setters below update
            // it in place.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
            // Measure policy, composition locals, key hash, the deactivation check and the
            // modifier are written in this order for each node; the same order recurs for the
            // nested rows and boxes below.
            UpdaterKt.set(composer, setMeasurePolicy, columnPolicy);
            NodeUpdater setLocals = UiNodeSetters.setResolvedCompositionLocals;
            UpdaterKt.set(composer, setLocals, columnLocals);
            Integer columnKey = columnKeyHash;
            NodeUpdater setKeyHash = UiNodeSetters.setCompositeKeyHash;
            UpdaterKt.setCompositeKeyHash(composer, columnKey, setKeyHash);
            NodeAction nodeAssertion = UiNodeSetters.applyOnDeactivatedNodeAssertion;
            UpdaterKt.reconcile(composer, nodeAssertion);
            NodeUpdater setModifier = UiNodeSetters.setModifier;
            UpdaterKt.set(composer, setModifier, columnModifier);
            // Progress is read as a float fraction of the item, so the slider works in that range
            // as well, and the elapsed label multiplies the same fraction by the duration.
            float sliderValue = ((Number) progress.getValue()).floatValue();
            FillModifier fillWidth = SizeKt.FILL_WIDTH;
            // Remembered slots are read positionally: the listener lives in the next slot, and the
            // EMPTY sentinel marks a first composition. It is rebuilt only when the model instance
            // changes, so the slider keeps the same callback object between frames.
            boolean modelChanged = composer.changedInstance(model);
            Object onValueChange = composer.rememberedValue();
            ComposeObject emptyValue = ComposerKt.EMPTY;
            if (modelChanged || onValueChange == emptyValue) {
                onValueChange = new SeekValueListener(model, 0);
                composer.updateRememberedValue(onValueChange);
            }
            Callback1 valueListener = (Callback1) onValueChange;
            // The finish action captures model, progress state and player, so any of the three
            // changing forces a new action. Otherwise the one stored in the slot is reused.
            boolean finishChanged = composer.changedInstance(model) | composer.changed(progress) | composer.changedInstance(player);
            Object onFinished = composer.rememberedValue();
            if (finishChanged || onFinished == emptyValue) {
                onFinished = new SeekFinishedAction(model, player, progress, 10);
                composer.updateRememberedValue(onFinished);
            }
            SliderKt.Slider(sliderValue, valueListener, fillWidth, false, (Callback0) onFinished, null, null, PlayerSingletons.sliderThumb, PlayerSingletons.sliderTrack, null, composer, 905970048);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            // Row with space-between arrangement and vertically centred children, so the elapsed
            // label sits at the start, the timer group in the middle and the remaining label at
            // the end.
            RowMeasurePolicy timesPolicy = RowKt.rowMeasurePolicy(Arrangement.spaceBetween, centerVertically, composer, 54);
            long timesHash = composer.compoundKeyHash;
            int timesKeyHash = (int) (timesHash ^ timesHash >>> 32);
            CompositionLocalMap timesLocals = composer.currentCompositionLocalMap();
            Modifier timesModifier = ComposeUtils.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterKt.set(composer, setMeasurePolicy, timesPolicy);
            UpdaterKt.set(composer, setLocals, timesLocals);
            // LayoutHelper.applyKeyHash stands in for the set-key-hash and deactivation-check pair
            // written out separately for the outer column.
            LayoutHelper.applyKeyHash(timesKeyHash, composer, setKeyHash, composer, nodeAssertion);
            UpdaterKt.set(composer, setModifier, timesModifier);
            // Elapsed time is progress fraction times duration in milliseconds, truncated to long.
            // For example, 0.25 of a 200000 ms item gives 50000 ms, which is then formatted as a
            // duration.
            long elapsedMillis = (long) (((Number) progress.getValue()).floatValue() * player.getDuration());
            DurationUnit millis = DurationUnit.MILLISECONDS;
            TextKt.Text(DateFormatUtils.formatDuration(DurationKt.toDuration(elapsedMillis, millis)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            RowMeasurePolicy timerPolicy = RowKt.rowMeasurePolicy(Arrangement.center, centerVertically, composer, 54);
            long timerHash = composer.compoundKeyHash;
            int timerKeyHash = (int) (timerHash ^ timerHash >>> 32);
            CompositionLocalMap timerLocals = composer.currentCompositionLocalMap();
            ModifierCompanion emptyModifier = ModifierCompanion.INSTANCE;
            Modifier timerModifier = ComposeUtils.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterKt.set(composer, setMeasurePolicy, timerPolicy);
            UpdaterKt.set(composer, setLocals, timerLocals);
            LayoutHelper.applyKeyHash(timerKeyHash, composer, setKeyHash, composer, nodeAssertion);
            UpdaterKt.set(composer, setModifier, timerModifier);
            // Any timer state other than SleepTimerOff counts as active: the active case shows
            // ic_bedtime in the scheme's primary colour, and the off case shows ic_bedtime_off in
            // onSurface at half alpha.
            boolean timerOff = (SleepTimerState) sleepTimerState.getValue() instanceof SleepTimerOff;
            Painter timerIcon = PainterResources.painterResource(!timerOff ? R.drawable.ic_bedtime : R.drawable.ic_bedtime_off, composer);
            long iconColor;
            if (!timerOff) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between timer on and off replaces the slot content rather than reading the other
                // branch's slots.
                composer.startReplaceGroup(806355878);
                iconColor = ((ColorScheme) composer.consume(ColorsKt.localColorScheme)).primary;
                composer.end(false);
            } else {
                composer.startReplaceGroup(806358097);
                iconColor = ComposeColor.copyAlpha(0.5F, ((ColorScheme) composer.consume(ColorsKt.localColorScheme)).onSurface);
                composer.end(false);
            }
            // The label parameter's slot sits at bits 7-9 here; shifting right by 3 and masking
            // with 0x70 moves its change bits into slot 1 of Icon, where the content description
            // lives, so Icon can skip comparing it again.
            IconKt.Icon(timerIcon, sleepTimerLabel, SizeKt.size(emptyModifier, 16.0F), iconColor, composer, 0x188 | dirty >> 3 & 0x70, 0);
            // The remaining-time text is drawn only while the flow holds a non-null value; the
            // else branch opens and closes an empty group so the slot layout matches in both
            // cases.
            if ((Long) sleepTimerRemaining.getValue() != null) {
                composer.startReplaceGroup(-772531864);
                Long remainingMillis = (Long) sleepTimerRemaining.getValue();
                remainingMillis.getClass();
                String remainingText = DateFormatUtils.formatDuration(DurationKt.toDuration(remainingMillis, millis));
                TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.localTypography)).labelMedium;
                long textColor = ((ColorScheme) composer.consume(ColorsKt.localColorScheme)).primary;
                TextKt.Text(remainingText, ComposeLambdas.padding(emptyModifier, 4.0F, 0.0F, 0.0F, 0.0F, 14), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 48,
                        0, 131064);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-772211293);
                composer.end(false);
            }
            // Closes the centred timer row node; the next two end(true) calls close the
            // space-between row and the outer column, in reverse of their start order.
            composer.end(true);
            // Position and duration are each clamped below at zero before use, so a negative
            // player value counts as zero.
            long positionDuration = DurationKt.toDuration(player.getCurrentPosition(), millis);
            Duration position = new Duration(positionDuration);
            DurationUnit seconds = DurationUnit.SECONDS;
            long zeroDuration = DurationKt.intToDuration(0, seconds);
            Duration zero = new Duration(zeroDuration);
            Duration clampedPosition = position.compareTo(zero) < 0 ? zero : position;
            long totalDuration = DurationKt.toDuration(player.getDuration(), millis);
            Duration total = new Duration(totalDuration);
            long zeroDurationTotal = DurationKt.intToDuration(0, seconds);
            Duration zeroTotal = new Duration(zeroDurationTotal);
            // Adding the negated duration to the position gives a negative remaining time. For
            // example, position 50000 ms and duration 200000 ms give -150000 ms, while a negative
            // duration clamps to zero and yields just the position.
            long negatedTotal = Duration.negate((total.compareTo(zeroTotal) < 0 ? zeroTotal : total).rawValue);
            // Remaining time is shown as position minus duration.
            TextKt.Text(DateFormatUtils.formatDuration(Duration.plus(clampedPosition.rawValue, negatedTotal)), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope exists only when this function read observable state; its block reruns
        // SleepTimerRow with the original arguments and caller bits.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SleepTimerRowRestarter(model, player, sleepTimerLabel, modifier, changed, 3);
        }
    }

    /**
     * Shows the player screen for the current item. It picks, in order, an error box when
     * model.errorMessage is non-null, a loading indicator while no player exists, a loading
     * indicator or a navigation effect when the player has no current item, and otherwise the full
     * playback layout with artwork, mute overlay, touch controls, the SleepTimerRow or a spinner,
     * and a message host. Each early exit closes its groups and installs a restarter with its own
     * index before returning.
     */
    public static final void PlayerScreenContent(SoftKeyBar softKeyBar, NavController navController, PlayerViewModel model, VolumeViewModel volumeViewModel, Modifier modifier, boolean artworkFlag, Composer composer, int changed, int defaults) {
        Alignment center = Alignments.center;
        composer.startRestartGroup(551496262);
        int dirty;
        // Slots for softKeyBar, navController, model and volumeViewModel follow the same 2/4
        // pattern as SleepTimerRow; modifier and artworkFlag use slots at 0x6000 and 0x30000.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(softKeyBar) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(navController) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(model) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(volumeViewModel) ? 2048 : 1024;
        }
        // Bits 0x10 and 0x20 of `defaults` say the modifier and artwork flag were omitted. Omitted
        // parameters get both slot bits set, so they are never compared and count as unchanged in
        // the skip test.
        int modifierDefault = defaults & 0x10;
        Modifier screenModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            screenModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            screenModifier = modifier;
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        } else {
            screenModifier = modifier;
        }
        int flagDefault = defaults & 0x20;
        if (flagDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(artworkFlag) ? 131072 : 65536;
        }
        RecomposeScope scope;
        PlayerScreenRestarter restarter;
        // Skipping needs bit 0 clear and every slot reporting unchanged, which makes the masked
        // value 74898 (0x12492). A changed artwork flag, for instance, puts 131072 in place of
        // 65536 and forces the body to run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            Modifier emptyModifier = ModifierCompanion.INSTANCE;
            // Defaults are applied only once the body runs: the empty modifier and a false artwork
            // flag.
            if (modifierDefault != 0) {
                screenModifier = emptyModifier;
            }
            if (flagDefault != 0) {
                artworkFlag = false;
            }
            State playerState = SnapshotStateKt.collectAsState(model.player, composer);
            Player currentPlayer = (Player) playerState.getValue();
            MediaItem currentItem;
            MediaMetadata currentMetadata;
            Uri artworkUri;
            // The artwork URI comes from the player's current item metadata; a missing player,
            // item or metadata leaves it null, which later means no artwork URL and no background
            // colour.
            if (currentPlayer != null && (currentItem = currentPlayer.getCurrentMediaItem()) != null && (currentMetadata = currentItem.mediaMetadata) != null) {
                artworkUri = currentMetadata.artworkUri;
            } else {
                artworkUri = null;
            }
            MutableState loading = SnapshotStateKt.collectAsState(model.isLoading, composer);
            MutableState playing = SnapshotStateKt.collectAsState(model.isPlaying, composer);
            State errorState = SnapshotStateKt.collectAsState(model.errorMessage, composer);
            String backLabel = StringResources.stringResource(R.string.back, composer);
            Player player = (Player) playerState.getValue();
            Context context = (Context) composer.consume(LocalResources.localContext);
            // Remembered with no keys, so one LongHolder starting at 0 survives every
            // recomposition and is shared with the receiver effect below.
            Object rememberedThrottle = composer.rememberedValue();
            ComposeObject emptyValue = ComposerKt.EMPTY;
            if (rememberedThrottle == emptyValue) {
                rememberedThrottle = new LongHolder(0L);
                composer.updateRememberedValue(rememberedThrottle);
            }
            LongHolder throttle = (LongHolder) rememberedThrottle;
            // The receiver effect is rebuilt when the model or context instance changes and is
            // keyed on the context, so a new context disposes the old effect and starts a new one.
            boolean receiverChanged = composer.changedInstance(model) | composer.changedInstance(context);
            Object receiverEffect = composer.rememberedValue();
            if (receiverChanged || receiverEffect == emptyValue) {
                receiverEffect = new ContextEffect(context, throttle, model, 8);
                composer.updateRememberedValue(receiverEffect);
            }
            EffectsKt.disposableEffect(context, (Callback1) receiverEffect, composer);
            boolean displayFlag = ComposeUtils.queryDisplayFlag(composer);
            String resumeLabel = StringResources.stringResource(R.string.resume, composer);
            String errorMessage = (String) errorState.getValue();
            ComposeObject top = Arrangement.top;
            // Error layout: a padded full-size box centring a column with a 48 dp broken-image
            // icon and the message, followed by an effect that drives the soft-key bar.
            if (errorMessage != null) {
                composer.startReplaceGroup(1377304875);
                Modifier errorModifier = ComposeLambdas.paddingAll(screenModifier.then(SizeKt.FILL_SIZE), 16.0F);
                MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(center, false);
                long boxHash = composer.compoundKeyHash;
                int boxKeyHash = (int) (boxHash ^ boxHash >>> 32);
                CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                Modifier boxModifier = ComposeUtils.materializeModifier(composer, errorModifier);
                NodeFactory constructor = UiNodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                UpdaterKt.set(composer, setMeasurePolicy, boxPolicy);
                NodeUpdater setLocals = UiNodeSetters.setResolvedCompositionLocals;
                UpdaterKt.set(composer, setLocals, boxLocals);
                Integer boxKey = boxKeyHash;
                NodeUpdater setKeyHash = UiNodeSetters.setCompositeKeyHash;
                UpdaterKt.setCompositeKeyHash(composer, boxKey, setKeyHash);
                NodeAction nodeAssertion = UiNodeSetters.applyOnDeactivatedNodeAssertion;
                UpdaterKt.reconcile(composer, nodeAssertion);
                NodeUpdater setModifier = UiNodeSetters.setModifier;
                UpdaterKt.set(composer, setModifier, boxModifier);
                ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignments.centerHorizontally, composer, 48);
                long columnHash = composer.compoundKeyHash;
                int columnKeyHash = (int) (columnHash ^ columnHash >>> 32);
                CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                Modifier columnModifier = ComposeUtils.materializeModifier(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                UpdaterKt.set(composer, setMeasurePolicy, columnPolicy);
                UpdaterKt.set(composer, setLocals, columnLocals);
                LayoutHelper.applyKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeAssertion);
                UpdaterKt.set(composer, setModifier, columnModifier);
                Painter brokenImage = PainterResources.painterResource(R.drawable.ic_broken_image, composer);
                CompositionLocal localColorScheme = ColorsKt.localColorScheme;
                long iconColor = ((ColorScheme) composer.consume(localColorScheme)).onBackground;
                IconKt.Icon(brokenImage, null, SizeKt.size(emptyModifier, 48.0F), iconColor, composer, 440, 0);
                String shownError = (String) errorState.getValue();
                // Falls back to the network_error string if the state reads null on this second
                // read, keeping the text non-null.
                if (shownError == null) {
                    composer.startReplaceGroup(870850627);
                    shownError = StringResources.stringResource(R.string.network_error, composer);
                } else {
                    // Both branches open a replace group with its own key, and the single
                    // end(false) after them closes whichever one was opened.
                    composer.startReplaceGroup(870850162);
                }
                composer.end(false);
                long textColor = ((ColorScheme) composer.consume(localColorScheme)).onBackground;
                TextStyle bodyStyle = ((Typography) composer.consume(TypographyKt.localTypography)).bodyLarge;
                TextKt.Text(shownError, ComposeLambdas.padding(emptyModifier, 0.0F, 12.0F, 0.0F, 0.0F, 13), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer,
                        48, 0, 131064);
                composer.end(true);
                composer.end(true);
                // The error effect restarts whenever the display flag changes; the lambda itself
                // is rebuilt if any of the labels, the soft-key bar, the model or the nav
                // controller change.
                Boolean flagKey = displayFlag;
                boolean errorEffectChanged = composer.changedBoolean(displayFlag) | composer.changedInstance(softKeyBar) | composer.changed(resumeLabel) | composer.changed(backLabel) | composer.changedInstance(model) | composer.changedInstance(navController);
                Object errorEffect = composer.rememberedValue();
                if (errorEffectChanged || errorEffect == emptyValue) {
                    ErrorScreenEffect screenEffect = new ErrorScreenEffect(displayFlag, softKeyBar, resumeLabel, backLabel, model, navController, null);
                    composer.updateRememberedValue(screenEffect);
                    errorEffect = screenEffect;
                }
                EffectsKt.launchedEffect(composer, (Callback2) errorEffect, flagKey);
                // Closes the error replace group before ending the restart group. Returning
                // without this would leave the group stack unbalanced.
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    // Index 1 tells the restarter which of the early exits it belongs to; each
                    // return path passes a different value from 0 to 4.
                    restarter = new PlayerScreenRestarter(softKeyBar, navController, model, volumeViewModel, screenModifier, artworkFlag, changed, defaults, 1);
                    scope.block = restarter;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1378520540);
            composer.end(false);
            // Keyed on the player, so the effect relaunches whenever a different player instance
            // appears, including the change from null to a player.
            boolean playerChanged = composer.changedInstance(player) | composer.changedInstance(model);
            Object playerEffect = composer.rememberedValue();
            if (playerChanged || playerEffect == emptyValue) {
                playerEffect = new PlayerItemEffect(player, model, null, 9);
                composer.updateRememberedValue(playerEffect);
            }
            EffectsKt.launchedEffect(composer, (Callback2) playerEffect, player);
            // With no player yet, only a full-size box with a 100 dp loading indicator is shown,
            // and the function returns after closing the node and its group.
            if (player == null) {
                composer.startReplaceGroup(1379378000);
                Modifier loadingModifier = screenModifier.then(SizeKt.FILL_SIZE);
                MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(center, false);
                long boxHash = composer.compoundKeyHash;
                int boxKeyHash = (int) (boxHash ^ boxHash >>> 32);
                CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                Modifier boxModifier = ComposeUtils.materializeModifier(composer, loadingModifier);
                NodeFactory constructor = UiNodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                UpdaterKt.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                UpdaterKt.set(composer, UiNodeSetters.setResolvedCompositionLocals, boxLocals);
                UpdaterKt.setCompositeKeyHash(composer, boxKeyHash, UiNodeSetters.setCompositeKeyHash);
                UpdaterKt.reconcile(composer, UiNodeSetters.applyOnDeactivatedNodeAssertion);
                UpdaterKt.set(composer, UiNodeSetters.setModifier, boxModifier);
                UtilityKt.LoadingIndicator(SizeKt.size(emptyModifier, 100.0F), composer, 6);
                composer.end(true);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new PlayerScreenRestarter(softKeyBar, navController, model, volumeViewModel, screenModifier, artworkFlag, changed, defaults, 2);
                    scope.block = restarter;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1379574044);
            composer.end(false);
            State preparing = SnapshotStateKt.collectAsState(model.isPreparing, composer);
            MediaItem mediaItem = player.getCurrentMediaItem();
            UnitValue unit = UnitValue.INSTANCE;
            // A player exists but has no current item: while preparing, a loading box is drawn;
            // otherwise a navigation effect keyed on Unit runs once for as long as this branch
            // stays in the composition.
            if (mediaItem == null) {
                composer.startReplaceGroup(1379960397);
                if ((Boolean) preparing.getValue()) {
                    composer.startReplaceGroup(1379974812);
                    Modifier preparingModifier = screenModifier.then(SizeKt.FILL_SIZE);
                    MeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(center, false);
                    long boxHash = composer.compoundKeyHash;
                    int boxKeyHash = (int) (boxHash ^ boxHash >>> 32);
                    CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                    Modifier boxModifier = ComposeUtils.materializeModifier(composer, preparingModifier);
                    NodeFactory constructor = UiNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    UpdaterKt.set(composer, UiNodeSetters.setMeasurePolicy, boxPolicy);
                    UpdaterKt.set(composer, UiNodeSetters.setResolvedCompositionLocals, boxLocals);
                    UpdaterKt.setCompositeKeyHash(composer, boxKeyHash, UiNodeSetters.setCompositeKeyHash);
                    UpdaterKt.reconcile(composer, UiNodeSetters.applyOnDeactivatedNodeAssertion);
                    UpdaterKt.set(composer, UiNodeSetters.setModifier, boxModifier);
                    UtilityKt.LoadingIndicator(SizeKt.size(emptyModifier, 100.0F), composer, 6);
                    // Three closes are needed here: the box node, the preparing replace group and
                    // the outer no-item replace group.
                    composer.end(true);
                    composer.end(false);
                    composer.end(false);
                    scope = composer.endRestartGroup();
                    if (scope != null) {
                        restarter = new PlayerScreenRestarter(softKeyBar, navController, model, volumeViewModel, screenModifier, artworkFlag, changed, defaults, 3);
                        scope.block = restarter;
                        return;
                    }
                    return;
                }
                composer.startReplaceGroup(1380282332);
                composer.end(false);
                boolean navigationChanged = composer.changedInstance(model) | composer.changedInstance(navController);
                Object navigationEffect = composer.rememberedValue();
                if (navigationChanged || navigationEffect == emptyValue) {
                    navigationEffect = new SuspendTask(model, navController, null, 13);
                    composer.updateRememberedValue(navigationEffect);
                }
                EffectsKt.launchedEffect(composer, (Callback2) navigationEffect, unit);
                composer.end(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new PlayerScreenRestarter(softKeyBar, navController, model, volumeViewModel, screenModifier, artworkFlag, changed, defaults, 4);
                    scope.block = restarter;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(1380774364);
            composer.end(false);
            // The item effect is keyed on the player but rebuilt when the resume state object,
            // player or model changes.
            MutableState resumeState = SnapshotStateKt.collectAsState(model.resumeState, composer);
            boolean itemChanged = composer.changedInstance(player) | composer.changed(resumeState) | composer.changedInstance(model);
            Object itemEffect = composer.rememberedValue();
            if (itemChanged || itemEffect == emptyValue) {
                itemEffect = new MediaItemEffect(player, model, resumeState, null, 11);
                composer.updateRememberedValue(itemEffect);
            }
            EffectsKt.launchedEffect(composer, (Callback2) itemEffect, player);
            // Disposable effect keyed on both the player and the nav controller, so replacing
            // either disposes the previous one first.
            boolean disposableChanged = composer.changedInstance(player) | composer.changedInstance(navController);
            Object playerDisposable = composer.rememberedValue();
            if (disposableChanged || playerDisposable == emptyValue) {
                playerDisposable = new PlayerDisposable(player, navController, 29);
                composer.updateRememberedValue(playerDisposable);
            }
            EffectsKt.disposableEffect2(player, navController, (Callback1) playerDisposable, composer);
            // The focus requester is remembered once and attached to the root modifier below. The
            // focus effect is keyed on Unit, so it runs once after entering the playback layout
            // rather than on every recomposition.
            Object rememberedFocus = composer.rememberedValue();
            if (rememberedFocus == emptyValue) {
                rememberedFocus = new FocusRequester();
                composer.updateRememberedValue(rememberedFocus);
            }
            FocusRequester focusRequester = (FocusRequester) rememberedFocus;
            Object focusEffect = composer.rememberedValue();
            if (focusEffect == emptyValue) {
                focusEffect = new FocusEffect(focusRequester, null, 5);
                composer.updateRememberedValue(focusEffect);
            }
            EffectsKt.launchedEffect(composer, (Callback2) focusEffect, unit);
            MutableState seekStep = SnapshotStateKt.collectAsState(model.seekStep, composer);
            DeviceHelper deviceHelper = new DeviceHelper(context);
            MutableState volumeVisible = SnapshotStateKt.collectAsState(volumeViewModel.volumeVisible, composer);
            State muted = SnapshotStateKt.collectAsState(model.isMuted, composer);
            Object rememberedHost = composer.rememberedValue();
            if (rememberedHost == emptyValue) {
                rememberedHost = new MessageHostState();
                composer.updateRememberedValue(rememberedHost);
            }
            MessageHostState hostState = (MessageHostState) rememberedHost;
            // Device traits are read from the context once and remembered; later recompositions
            // reuse the first reading even if the context changes.
            Object rememberedTraits = composer.rememberedValue();
            if (rememberedTraits == emptyValue) {
                rememberedTraits = DeviceTraitsReader.read(context);
                composer.updateRememberedValue(rememberedTraits);
            }
            DeviceTraits traits = (DeviceTraits) rememberedTraits;
            // Touch controls are enabled only on touch devices without a keypad; for example,
            // touch true with a keypad present gives 0, and every touch-specific path below checks
            // this value.
            int touchControls;
            if (traits.touchEnabled && !traits.hasKeypad) {
                touchControls = 1;
            } else {
                touchControls = 0;
            }
            Object rememberedControls = composer.rememberedValue();
            if (rememberedControls == emptyValue) {
                rememberedControls = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedControls);
            }
            MutableState controlsVisible = (MutableState) rememberedControls;
            Object rememberedFirstRun = composer.rememberedValue();
            if (rememberedFirstRun == emptyValue) {
                // A one-element boolean array starting true is remembered, so the effect can flip
                // it in place and the change survives relaunches without causing a recomposition.
                boolean[] firstRunFlag = {true};
                composer.updateRememberedValue(firstRunFlag);
                rememberedFirstRun = firstRunFlag;
            }
            boolean[] firstRun = (boolean[]) rememberedFirstRun;
            Boolean playingValue = (Boolean) playing.getValue();
            playingValue.getClass();
            boolean firstRunChanged = composer.changedInstance(firstRun);
            Object controlsEffect = composer.rememberedValue();
            if (firstRunChanged || controlsEffect == emptyValue) {
                controlsEffect = new SuspendTask(firstRun, controlsVisible, null, 14);
                composer.updateRememberedValue(controlsEffect);
            }
            // Keyed on the playing value, so this effect relaunches each time playback starts or
            // stops, sharing the same flag array and controls-visibility state.
            EffectsKt.launchedEffect(composer, (Callback2) controlsEffect, playingValue);
            String pauseLabel = StringResources.stringResource(R.string.pause, composer);
            String playLabel = StringResources.stringResource(R.string.play, composer);
            String menuLabel = StringResources.stringResource(R.string.menu, composer);
            // Starts from an empty map so the first frame has no colour; once the flow emits, the
            // artwork's colour is looked up by its URI string.
            State artworkColors = SnapshotStateKt.collectAsStateWithInitial(model.artworkColors, EmptyMap.INSTANCE, null, composer, 48, 2);
            String artworkKey;
            Number colorValue;
            ComposeColor backgroundColor;
            // The colour applies only when the artwork URI's string is a key in the map; any
            // missing step leaves the background null.
            if (artworkUri != null && (artworkKey = artworkUri.toString()) != null && (colorValue = (Integer) ((Map) artworkColors.getValue()).get(artworkKey)) != null) {
                long colorBits = ComposeExtras.color(colorValue.intValue());
                backgroundColor = new ComposeColor(colorBits);
            } else {
                backgroundColor = null;
            }
            String sleepTimerLabel = StringResources.stringResource(R.string.sleep_timer, composer);
            // The three dialog-visibility states are remembered without keys, and their slot order
            // is fixed. Reordering these remember calls would hand each dialog another's stored
            // flag.
            Object rememberedSpeedDialog = composer.rememberedValue();
            if (rememberedSpeedDialog == emptyValue) {
                rememberedSpeedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSpeedDialog);
            }
            MutableState speedDialogVisible = (MutableState) rememberedSpeedDialog;
            Object rememberedSleepDialog = composer.rememberedValue();
            if (rememberedSleepDialog == emptyValue) {
                rememberedSleepDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSleepDialog);
            }
            MutableState sleepDialogVisible = (MutableState) rememberedSleepDialog;
            Object rememberedInfoDialog = composer.rememberedValue();
            if (rememberedInfoDialog == emptyValue) {
                rememberedInfoDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedInfoDialog);
            }
            MutableState infoDialogVisible = (MutableState) rememberedInfoDialog;
            State sleepTimerState = SnapshotStateKt.collectAsState(model.sleepTimerState, composer);
            // The speed dialog receives the player's current speed; selecting calls back with the
            // player and the dialog flag, and dismissing clears only that flag.
            if ((Boolean) speedDialogVisible.getValue()) {
                composer.startReplaceGroup(1384228849);
                float speed = player.getPlaybackParameters().speed;
                boolean speedChanged = composer.changedInstance(player);
                Object onSpeedSelected = composer.rememberedValue();
                if (speedChanged || onSpeedSelected == emptyValue) {
                    onSpeedSelected = new CallbackLambda(player, speedDialogVisible, 0);
                    composer.updateRememberedValue(onSpeedSelected);
                }
                Callback1 speedCallback = (Callback1) onSpeedSelected;
                Object onSpeedDismiss = composer.rememberedValue();
                if (onSpeedDismiss == emptyValue) {
                    onSpeedDismiss = new DialogDismiss(speedDialogVisible, 9);
                    composer.updateRememberedValue(onSpeedDismiss);
                }
                PlayerComponents.SpeedDialog(speed, speedCallback, (Callback0) onSpeedDismiss, null, composer, 384);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1384546940);
                composer.end(false);
            }
            // The sleep dialog gets the current timer state; the selection callback is rebuilt
            // when the model changes, while the dismiss callback is created once.
            if ((Boolean) sleepDialogVisible.getValue()) {
                composer.startReplaceGroup(1384640033);
                SleepTimerState timerState = (SleepTimerState) sleepTimerState.getValue();
                boolean timerChanged = composer.changedInstance(model);
                Object onTimerSelected = composer.rememberedValue();
                if (timerChanged || onTimerSelected == emptyValue) {
                    onTimerSelected = new CallbackLambda(model, sleepDialogVisible, 1);
                    composer.updateRememberedValue(onTimerSelected);
                }
                Callback1 timerCallback = (Callback1) onTimerSelected;
                Object onTimerDismiss = composer.rememberedValue();
                if (onTimerDismiss == emptyValue) {
                    onTimerDismiss = new DialogDismiss(sleepDialogVisible, 10);
                    composer.updateRememberedValue(onTimerDismiss);
                }
                SleepTimerDialogKt.SleepTimerDialog(timerState, timerCallback, (Callback0) onTimerDismiss, null, composer, 384);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1384942748);
                composer.end(false);
            }
            if ((Boolean) infoDialogVisible.getValue()) {
                composer.startReplaceGroup(1384986830);
                MediaItem shownItem = player.getCurrentMediaItem();
                MediaMetadata shownMetadata;
                CharSequence title;
                String dialogText;
                // Falls back from the title to the artist, then to an empty text.
                if (shownItem == null || (shownMetadata = shownItem.mediaMetadata) == null || (title = shownMetadata.title) == null || (dialogText = title.toString()) == null) {
                    // The inner checks repeat because the combined condition above may have failed
                    // at any of its four steps, and only the item and metadata are needed for the
                    // artist fallback.
                    if (shownItem != null) {
                        MediaMetadata fallbackMetadata = shownItem.mediaMetadata;
                        if (fallbackMetadata != null) {
                            CharSequence artist = fallbackMetadata.artist;
                            if (artist != null) {
                                dialogText = artist.toString();
                            } else {
                                dialogText = "";
                            }
                        } else {
                            dialogText = "";
                        }
                    } else {
                        dialogText = "";
                    }
                }
                Object onInfoDismiss = composer.rememberedValue();
                if (onInfoDismiss == emptyValue) {
                    onInfoDismiss = new DialogDismiss(infoDialogVisible, 11);
                    composer.updateRememberedValue(onInfoDismiss);
                }
                UpdaterKt.TextDialog(dialogText, (Callback0) onInfoDismiss, composer, 48);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1385338556);
                composer.end(false);
            }
            // Binding between player and model, disposed and recreated whenever the player
            // instance changes.
            boolean bindingChanged = composer.changedInstance(model) | composer.changedInstance(player);
            Object playerBinding = composer.rememberedValue();
            if (bindingChanged || playerBinding == emptyValue) {
                playerBinding = new CallbackLambda(player, model, 2);
                composer.updateRememberedValue(playerBinding);
            }
            EffectsKt.disposableEffect(player, (Callback1) playerBinding, composer);
            // Loading, playing and volume flags are unboxed-checked before going into the key
            // array, so a null value fails here rather than inside the effect.
            Boolean loadingValue = (Boolean) loading.getValue();
            loadingValue.getClass();
            Boolean playingKey = (Boolean) playing.getValue();
            playingKey.getClass();
            Boolean volumeValue = (Boolean) volumeVisible.getValue();
            volumeValue.getClass();
            // The effect restarts when any of these six keys changes: loading, playing, volume
            // visibility, either dialog flag or the display flag.
            Object[] keys = {loadingValue, playingKey, volumeValue, speedDialogVisible.getValue(), sleepDialogVisible.getValue(), displayFlag};
            // The lambda is rebuilt when any value it captures changes, so the running effect
            // never keeps a stale label, player or state object.
            boolean keysChanged = composer.changed(volumeVisible) | composer.changedBoolean(displayFlag) | composer.changed(loading) | composer.changedInstance(softKeyBar) | composer.changed(backLabel) | composer.changed(playing) | composer.changed(pauseLabel) | composer.changed(playLabel)
                    | composer.changed(menuLabel) | composer.changedInstance(volumeViewModel) | composer.changedInstance(context) | composer.changedInstance(player) | composer.changed(sleepTimerState) | composer.changedInstance(model) | composer.changedInstance(navController);
            Object screenEffect = composer.rememberedValue();
            if (keysChanged || screenEffect == emptyValue) {
                screenEffect = new PlayerScreenEffect(speedDialogVisible, sleepDialogVisible, displayFlag, softKeyBar, backLabel, pauseLabel, playLabel, menuLabel, volumeViewModel, volumeVisible, loading, playing, context, player, sleepTimerState,
                        model, infoDialogVisible, controlsVisible, navController, null);
                composer.updateRememberedValue(screenEffect);
            }
            EffectsKt.launchedEffectKeys(keys, (Callback2) screenEffect, composer);
            // Modifier order matters: fill size, then focusable, then the focus requester, then
            // onKeyEvent on top. Key events reach the handler only while this box holds focus,
            // which the one-time focus effect requests.
            Modifier focusedModifier = ComposeExtras.focusRequester(InteractionModifiers.focusable(screenModifier.then(SizeKt.FILL_SIZE), true, null), focusRequester);
            boolean keyHandlerChanged = composer.changedInstance(model) | composer.changed(hostState) | composer.changedInstance(player) | composer.changed(seekStep) | composer.changedInstance(deviceHelper) | composer.changedInstance(navController);
            Object keyHandler = composer.rememberedValue();
            if (keyHandlerChanged || keyHandler == emptyValue) {
                // The key handler captures the model, message host, player, device helper, nav
                // controller and seek step, and is rebuilt when any of them changes identity.
                PlayerKeyHandler handler = new PlayerKeyHandler(model, hostState, player, deviceHelper, navController, seekStep, 3);
                composer.updateRememberedValue(handler);
                keyHandler = handler;
            }
            Modifier rootModifier = KeyInputKt.onKeyEvent(focusedModifier, (Callback1) keyHandler);
            // Root box aligned top-start: the artwork and overlays align to top centre inside it,
            // and the bottom column aligns to bottom centre.
            MeasurePolicy rootPolicy = BoxKt.boxMeasurePolicy(Alignments.topStart, false);
            long rootHash = composer.compoundKeyHash;
            int rootKeyHash = (int) (rootHash ^ rootHash >>> 32);
            CompositionLocalMap rootLocals = composer.currentCompositionLocalMap();
            Modifier rootNodeModifier = ComposeUtils.materializeModifier(composer, rootModifier);
            NodeFactory constructor = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            UpdaterKt.set(composer, UiNodeSetters.setMeasurePolicy, rootPolicy);
            UpdaterKt.set(composer, UiNodeSetters.setResolvedCompositionLocals, rootLocals);
            UpdaterKt.setCompositeKeyHash(composer, rootKeyHash, UiNodeSetters.setCompositeKeyHash);
            UpdaterKt.reconcile(composer, UiNodeSetters.applyOnDeactivatedNodeAssertion);
            UpdaterKt.set(composer, UiNodeSetters.setModifier, rootNodeModifier);
            String artworkUrl = artworkUri != null ? artworkUri.toString() : null;
            Modifier artworkBase = PlayerSingletons.aspectSquare(SizeKt.FILL_WIDTH);
            Alignment topCenter = Alignments.topCenter;
            Modifier artworkAligned = BoxScopeInstance.align(artworkBase, topCenter);
            Modifier artworkClick;
            // Only with touch controls is the artwork clickable, toggling controls visibility
            // through a remembered interaction source; otherwise the empty modifier keeps the
            // chain unchanged.
            if (touchControls != 0) {
                composer.startReplaceGroup(-2077308782);
                Object rememberedSource = composer.rememberedValue();
                if (rememberedSource == emptyValue) {
                    rememberedSource = new InteractionSource();
                    composer.updateRememberedValue(rememberedSource);
                }
                InteractionSource interactionSource = (InteractionSource) rememberedSource;
                boolean clickChanged = composer.changedInstance(player);
                Object onArtworkClick = composer.rememberedValue();
                if (clickChanged || onArtworkClick == emptyValue) {
                    onArtworkClick = new ControlsToggle(player, controlsVisible, 0);
                    composer.updateRememberedValue(onArtworkClick);
                }
                artworkClick = InteractionModifiers.clickable(emptyModifier, interactionSource, null, false, null, (Callback0) onArtworkClick, 28);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2077294508);
                composer.end(false);
                artworkClick = emptyModifier;
            }
            Modifier artworkModifier = artworkAligned.then(artworkClick);
            State controlsState = controlsVisible;
            // The artwork flag slot sits at bits 16-18 here; shifting right by 9 and masking with
            // 0x380 moves it to bits 7-9, which is Artwork's third slot. For example, a defaulted
            // flag's 0x30000 becomes 0x180.
            PlayerComponents.Artwork(artworkUrl, backgroundColor, artworkFlag, artworkModifier, null, null, null, 0L, null, composer, dirty >> 9 & 0x380, 496);
            // Content is black on a light artwork colour and white otherwise, including when there
            // is no colour; the shadow takes the opposite of the two at half alpha, so white
            // content gets a semi-opaque black shadow.
            long contentColor = backgroundColor != null && PlayerComponents.isLight(backgroundColor.value) ? ComposeColor.BLACK : ComposeColor.WHITE;
            long white = ComposeColor.WHITE;
            long shadowColor = ComposeColor.copyAlpha(0.5F, ComposeColor.isSame(contentColor, white) ? ComposeColor.BLACK : white);
            // The mute overlay is a square box the width of the screen, centring an 80 dp
            // speaker-mute icon drawn twice: the shifted shadow copy first, then the coloured copy
            // on top.
            if ((Boolean) muted.getValue()) {
                composer.startReplaceGroup(28696793);
                Modifier muteModifier = BoxScopeInstance.align(PlayerSingletons.aspectSquare(SizeKt.fillMaxWidth(emptyModifier)), topCenter);
                MeasurePolicy mutePolicy = BoxKt.boxMeasurePolicy(center, false);
                int muteKeyHash = Hashes.hashLong(ComposerAccess.compoundKeyHash(composer));
                CompositionLocalMap muteLocals = composer.getCurrentCompositionLocalMap();
                Modifier muteNodeModifier = ComposeUtils.materializeModifier(composer, muteModifier);
                NodeFactory muteConstructor = UiNodeSetters.getConstructor();
                // The node can only be created under the UI applier; any other applier reports an
                // error, and the throw that follows ends the method.
                if (!ApplierChecks.isUiApplier(composer.getApplier())) {
                    ComposerAccess.reportInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(muteConstructor);
                } else {
                    composer.useNode();
                }
                UpdaterKt.set(composer, UiNodeSetters.getSetMeasurePolicy(), mutePolicy);
                UpdaterKt.set(composer, UiNodeSetters.getSetResolvedCompositionLocals(), muteLocals);
                UpdaterKt.setCompositeKeyHash(composer, muteKeyHash, UiNodeSetters.getSetCompositeKeyHash());
                UpdaterKt.reconcile(composer, UiNodeSetters.getApplyOnDeactivatedNodeAssertion());
                UpdaterKt.set(composer, UiNodeSetters.getSetModifier(), muteNodeModifier);
                // Offset copy of the icon acts as a shadow behind it.
                IconKt.Icon(PainterResources.painterResource(R.drawable.ic_speaker_mute, composer), null, PainterResources.shadowOffset(SizeKt.size(emptyModifier, 80.0F), 2.0F, 2.0F), shadowColor, composer, 440, 0);
                IconKt.Icon(PainterResources.painterResource(R.drawable.ic_speaker_mute, composer), StringResources.stringResource(R.string.muted, composer), SizeKt.size(emptyModifier, 80.0F), contentColor, composer, 392, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(29493462);
                composer.endReplaceGroup();
            }
            // Controls show only when toggled on, touch controls are enabled and playback is not
            // muted, so muting hides them even after a tap.
            boolean showControls = (Boolean) controlsState.getValue() && touchControls != 0 && !(Boolean) muted.getValue();
            EnterTransition enterTransition = TransitionsKt.fadeIn(null, 3);
            ExitTransition exitTransition = TransitionsKt.fadeOut(null, 3);
            // Controls fade in and out over the artwork square; the content lambda captures the
            // playing state, colours and labels, and is remembered under a fixed key.
            AnimatedVisibilityKt.AnimatedVisibility(showControls, BoxScopeInstance.align(PlayerSingletons.aspectSquare(SizeKt.fillMaxWidth(emptyModifier)), topCenter), enterTransition, exitTransition, null, ComposeLambdas.rememberLambda(927726500, new PlaybackControlsContent(playing, shadowColor, pauseLabel, playLabel, contentColor), composer), composer,
                    200064);
            // The bottom column spans the width at the bottom centre and holds either a 50 dp high
            // spinner row or the sleep-timer row.
            Modifier bottomModifier = SizeKt.fillMaxWidth(BoxScopeInstance.align(emptyModifier, Alignments.bottomCenter));
            ColumnMeasurePolicy bottomPolicy = ColumnKt.columnMeasurePolicy(top, Alignments.start, composer, 0);
            int bottomKeyHash = Hashes.hashLong(ComposerAccess.compoundKeyHash(composer));
            CompositionLocalMap bottomLocals = composer.getCurrentCompositionLocalMap();
            Modifier bottomNodeModifier = ComposeUtils.materializeModifier(composer, bottomModifier);
            NodeFactory bottomConstructor = UiNodeSetters.getConstructor();
            if (!ApplierChecks.isUiApplier(composer.getApplier())) {
                ComposerAccess.reportInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(bottomConstructor);
            } else {
                composer.useNode();
            }
            UpdaterKt.set(composer, UiNodeSetters.getSetMeasurePolicy(), bottomPolicy);
            UpdaterKt.set(composer, UiNodeSetters.getSetResolvedCompositionLocals(), bottomLocals);
            UpdaterKt.setCompositeKeyHash(composer, bottomKeyHash, UiNodeSetters.getSetCompositeKeyHash());
            UpdaterKt.reconcile(composer, UiNodeSetters.getApplyOnDeactivatedNodeAssertion());
            UpdaterKt.set(composer, UiNodeSetters.getSetModifier(), bottomNodeModifier);
            if ((Boolean) loading.getValue()) {
                composer.startReplaceGroup(1976050340);
                Modifier spinnerModifier = SizeKt.height(SizeKt.fillMaxWidth(emptyModifier), 50.0F);
                MeasurePolicy spinnerPolicy = BoxKt.boxMeasurePolicy(center, false);
                int spinnerKeyHash = Hashes.hashLong(ComposerAccess.compoundKeyHash(composer));
                CompositionLocalMap spinnerLocals = composer.getCurrentCompositionLocalMap();
                Modifier spinnerNodeModifier = ComposeUtils.materializeModifier(composer, spinnerModifier);
                NodeFactory spinnerConstructor = UiNodeSetters.getConstructor();
                if (!ApplierChecks.isUiApplier(composer.getApplier())) {
                    ComposerAccess.reportInvalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(spinnerConstructor);
                } else {
                    composer.useNode();
                }
                UpdaterKt.set(composer, UiNodeSetters.getSetMeasurePolicy(), spinnerPolicy);
                UpdaterKt.set(composer, UiNodeSetters.getSetResolvedCompositionLocals(), spinnerLocals);
                UpdaterKt.setCompositeKeyHash(composer, spinnerKeyHash, UiNodeSetters.getSetCompositeKeyHash());
                UpdaterKt.reconcile(composer, UiNodeSetters.getApplyOnDeactivatedNodeAssertion());
                UpdaterKt.set(composer, UiNodeSetters.getSetModifier(), spinnerNodeModifier);
                ProgressIndicatorKt.CircularProgressIndicator(null, 0L, 0L, 0, 0.0F, composer, 0, 31);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1976246074);
                // The model slot sits at bits 7-9 here; shifting right by 6 and masking with 0xe
                // moves it to bits 1-3, SleepTimerRow's first slot. OR-ing 0xc00 sets both
                // modifier bits, so the row treats the fixed fill-width modifier as unchanged.
                SleepTimerRow(model, player, sleepTimerLabel, SizeKt.fillMaxWidth(emptyModifier), composer, dirty >> 6 & 0xe | 0xc00);
                composer.endReplaceGroup();
            }
            // Closes the bottom column node; the second endNode after the message host closes the
            // root box.
            composer.endNode();
            // The message content lambda is rebuilt only when the player changes; the host is
            // centred in the root box above the other children.
            boolean hostContentChanged = composer.changedInstance(player);
            Object hostContent = composer.rememberedValue();
            if (hostContentChanged || hostContent == emptyValue) {
                hostContent = new MessageContent(player, 0);
                composer.updateRememberedValue(hostContent);
            }
            MessageHost.Host(hostState, (Callback1) hostContent, BoxScopeInstance.align(emptyModifier, center), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Reached after a full playback pass or a skip; restarter index 0 marks the normal path,
        // distinct from the early-return indices 1 to 4.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restarter = new PlayerScreenRestarter(softKeyBar, navController, model, volumeViewModel, screenModifier, artworkFlag, changed, defaults, 0);
        scope.block = restarter;
    }

    /**
     * From SDK 26 the framework request object stored in the compat wrapper is passed to
     * abandonAudioFocusRequest; below it the legacy call uses the listener alone.
     */
    public static void abandonAudioFocusCompat(AudioManager manager, AudioFocusRequestCompat focusRequest) {
        if (Build.VERSION.SDK_INT >= 26) {
            Object request = focusRequest.frameworkRequest;
            request.getClass();
            manager.abandonAudioFocusRequest((AudioFocusRequest) request);
            return;
        }
        manager.abandonAudioFocus(focusRequest.listener);
    }

    /**
     * Builds a seek step from the playback rate in the given state and moves the player from its
     * current position.
     */
    public static final void seekPlayback(Player player, State rate, SeekDirection direction) {
        // 3 s per unit of rate; forward steps are capped at 10 minutes.
        long step = (long) (((Number) rate.getValue()).floatValue() * 3000.0F) * (direction == SeekDirection.BACK ? -1 : 1);
        long cappedStep = step > 600000L ? 600000L : step;
        // The target is the current position plus the capped step, with no clamping against zero
        // or the item's duration.
        player.seekTo(player.getCurrentPosition() + cappedStep);
    }

    /**
     * Each clipOut wrapper forwards directly to the matching Canvas overload and returns its
     * result unchanged.
     */
    public static boolean clipOutPath(Canvas canvas, Path path) {
        return canvas.clipOutPath(path);
    }

    public static boolean clipOutRectFloat(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipOutRectInt(Canvas canvas, int left, int top, int right, int bottom) {
        return canvas.clipOutRect(left, top, right, bottom);
    }

    public static boolean clipOutRect(Canvas canvas, Rect rect) {
        return canvas.clipOutRect(rect);
    }

    public static boolean clipOutRectF(Canvas canvas, RectF rectF) {
        return canvas.clipOutRect(rectF);
    }

    /**
     * Converts the Compose bitmap config and colour space to framework types and creates a mutable
     * bitmap with alpha. Named spaces are matched one by one by equality. For example, a DCI_P3
     * argument stops at that branch and uses the framework's named DCI_P3 instance.
     */
    public static final Bitmap createBitmap(int width, int height, int bitmapConfig, ComposeColorSpace colorSpace) {
        Bitmap.Config config = AndroidUtils.toBitmapConfig(bitmapConfig);
        ColorSpace space;
        if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.SRGB)) {
            space = ColorSpace.get(ColorSpace.Named.SRGB);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.ACES)) {
            space = ColorSpace.get(ColorSpace.Named.ACES);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.ACESCG)) {
            space = ColorSpace.get(ColorSpace.Named.ACESCG);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.ADOBE_RGB)) {
            space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.BT2020)) {
            space = ColorSpace.get(ColorSpace.Named.BT2020);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.BT709)) {
            space = ColorSpace.get(ColorSpace.Named.BT709);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.CIE_LAB)) {
            space = ColorSpace.get(ColorSpace.Named.CIE_LAB);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.CIE_XYZ)) {
            space = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.DCI_P3)) {
            space = ColorSpace.get(ColorSpace.Named.DCI_P3);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.DISPLAY_P3)) {
            space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.EXTENDED_SRGB)) {
            space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.LINEAR_EXTENDED_SRGB)) {
            space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.LINEAR_SRGB)) {
            space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.NTSC_1953)) {
            space = ColorSpace.get(ColorSpace.Named.NTSC_1953);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.PRO_PHOTO_RGB)) {
            space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        } else if (ObjectsCompat.areEqual(colorSpace, ColorSpaces.SMPTE_C)) {
            space = ColorSpace.get(ColorSpace.Named.SMPTE_C);
        } else if (Build.VERSION.SDK_INT < 34 || (space = Api34Impl.toFrameworkColorSpace(colorSpace)) == null) {
            if (colorSpace instanceof RgbColorSpace) {
                String name = colorSpace.name;
                RgbColorSpace rgb = (RgbColorSpace) colorSpace;
                float[] whitePoint = rgb.whitePoint.toXyz();
                TransferParameters transfer = rgb.transferParameters;
                ColorSpace.Rgb.TransferParameters parameters;
                // Transfer parameters, when present, are copied coefficient by coefficient into
                // the framework's parameter form; without them the OETF and EOTF functions are
                // wrapped as operators, and the space's min and max values are passed on.
                if (transfer != null) {
                    double coefA = transfer.coefA;
                    double coefB = transfer.coefB;
                    double coefC = transfer.coefC;
                    double coefD = transfer.coefD;
                    double coefE = transfer.coefE;
                    double coefF = transfer.coefF;
                    double gamma = transfer.gamma;
                    parameters = new ColorSpace.Rgb.TransferParameters(coefA, coefB, coefC, coefD, coefE, coefF, gamma);
                } else {
                    parameters = null;
                }
                if (parameters != null) {
                    float[] primaries = rgb.primaries;
                    space = new ColorSpace.Rgb(name, primaries, whitePoint, parameters);
                } else {
                    float[] primaries = rgb.primaries;
                    DoubleFunction oetf = rgb.oetf;
                    DoubleOperatorAdapter oetfOperator = new DoubleOperatorAdapter(0, oetf);
                    DoubleFunction eotf = rgb.eotf;
                    DoubleOperatorAdapter eotfOperator = new DoubleOperatorAdapter(1, eotf);
                    float minValue = rgb.minValue;
                    float maxValue = rgb.maxValue;
                    space = new ColorSpace.Rgb(name, primaries, whitePoint, oetfOperator, eotfOperator, minValue, maxValue);
                }
            } else {
                space = ColorSpace.get(ColorSpace.Named.SRGB);
            }
        }
        // Null display metrics and hasAlpha true; width and height go through unchanged, so any
        // limits on them come from the framework call.
        return Bitmap.createBitmap(null, width, height, config, true, space);
    }

    /**
     * Uses the constructor that takes a channel id, so the builder is tied to that channel from
     * the start.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    /**
     * Wraps a text value for the framework autofill API; below SDK 26 there is no framework
     * AutofillValue, so null is returned.
     */
    public static final PlatformAutofillValue autofillTextValue(CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            return new PlatformAutofillValue(AutofillValue.forText(charSequence));
        }
        return null;
    }

    /**
     * Looks up display 0 through the "display" system service. The result is true only when that
     * display reports HDR and its supported types include 1; a missing manager, display or
     * capabilities object gives false.
     */
    public static boolean supportsHdr(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
        Display display;
        if (displayManager != null) {
            display = displayManager.getDisplay(0);
        } else {
            display = null;
        }
        if (display != null && display.isHdr()) {
            Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
            if (hdrCapabilities == null) {
                return false;
            }
            int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
            for (int hdrType : supportedHdrTypes) {
                if (hdrType == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Holds the class lock for the whole lookup, so concurrent callers see one fetch at a time and
     * share the cached manager once it is set.
     */
    public static synchronized AudioManager getAudioManager(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            PlatformCompat.audioManager = null;
        }
        AudioManager cached = PlatformCompat.audioManager;
        if (cached != null) {
            return cached;
        }
        Looper looper = Looper.myLooper();
        // On a thread with its own looper other than the main one, the lookup runs on the
        // background executor while this thread waits on the latch.
        if (looper != null && looper != Looper.getMainLooper()) {
            // Off the main looper the manager is fetched on a background executor and awaited.
            BlockingLatch latch = new BlockingLatch();
            UtilityKt.backgroundExecutor().execute(new ContextRunnable(applicationContext, latch, 4));
            // Blocks until the runnable opens the latch; the field read after it relies on the
            // runnable storing the manager there first, and the null check fails fast if it did
            // not.
            latch.block();
            AudioManager fetched = PlatformCompat.audioManager;
            fetched.getClass();
            return fetched;
        }
        // On the main looper, or a thread with no looper, the service is fetched directly, cached
        // in the static field and null-checked before being returned.
        AudioManager systemService = (AudioManager) applicationContext.getSystemService("audio");
        PlatformCompat.audioManager = systemService;
        systemService.getClass();
        return systemService;
    }

    /**
     * Both scroll-factor helpers return the scaled factor straight from ViewConfiguration, in
     * pixels per scroll unit as the framework defines it.
     */
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * Reports the view as both child and invalidated descendant to its parent; a detached view,
     * which has no parent, is left alone.
     */
    public static void invalidateDescendant(ComposeHostView view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(view, view);
        }
    }

    /**
     * Walks the framework's id-to-value array only when the autofill tree has children. For a text
     * value whose id matches a tree child, it reports an unsupported fill and stops; date, list
     * and toggle values throw. Text values whose id is not in the tree are passed over, and the
     * loop continues with the next entry.
     */
    public static final void performAutofill(AndroidAutofill autofill, SparseArray values) {
        if (!autofill.autofillTree.children.isEmpty()) {
            int size = values.size();
            for (int i = 0; i < size; i++) {
                int keyAt = values.keyAt(i);
                AutofillValue value = AutofillCompat.asAutofillValue(values.get(keyAt));
                if (value.isText()) {
                    AutofillTree tree = autofill.autofillTree;
                    value.getTextValue().toString();
                    if (tree.children.get(keyAt) != null) {
                        AutofillSupport.reportUnsupportedFill();
                        return;
                    }
                } else {
                    if (value.isDate()) {
                        throw new NotImplementedException("An operation is not implemented: b/138604541: Add onFill() callback for date");
                    }
                    if (value.isList()) {
                        throw new NotImplementedException("An operation is not implemented: b/138604541: Add onFill() callback for list");
                    }
                    if (value.isToggle()) {
                        throw new NotImplementedException("An operation is not implemented: b/138604541:  Add onFill() callback for toggle");
                    }
                }
            }
        }
    }

    /**
     * Registers with no permission and no scheduler handler, passing flags 2 in the five-argument
     * overload.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null, 2);
    }

    /**
     * From SDK 26 the framework request is used as is; below it the legacy call needs a stream
     * type derived from the request's audio attributes.
     */
    public static int requestAudioFocusCompat(AudioManager manager, AudioFocusRequestCompat focusRequest) {
        if (Build.VERSION.SDK_INT >= 26) {
            Object request = focusRequest.frameworkRequest;
            request.getClass();
            return manager.requestAudioFocus((AudioFocusRequest) request);
        }
        AudioManager.OnAudioFocusChangeListener listener = focusRequest.listener;
        AudioAttributesCompat attributes = focusRequest.audioAttributes;
        int flags = attributes.flags;
        // Legacy API: the audio usage is mapped to a stream type.
        int streamType = 1;
        // When bit 1 of the attribute flags is set, the stream stays 1 without looking at the
        // usage; otherwise the usage picks the stream.
        if ((flags & 1) != 1) {
            // For example, usage 6 gives stream 2, usage 9 gives 5, usage 12 falls to the default
            // and gives 3, and usage 13 keeps the initial 1.
            switch (attributes.usage) {
                case 2:
                    streamType = 0;
                    break;
                case 3:
                    streamType = 8;
                    break;
                case 4:
                    streamType = 4;
                    break;
                case 5:
                case 7:
                case 8:
                case 9:
                case 10:
                    streamType = 5;
                    break;
                case 6:
                    streamType = 2;
                    break;
                case 11:
                    streamType = 10;
                    break;
                case 13:
                    break;
                default:
                    streamType = 3;
                    break;
            }
        }
        return manager.requestAudioFocus(listener, streamType, focusRequest.focusGain);
    }

    /**
     * Wraps the classification's intent in an activity PendingIntent and sends it; any throwable,
     * checked or not, is rethrown unchanged through sneakyThrow.
     */
    public static void sendClassificationIntent(Context context, TextClassification textClassification) {
        try {
            String text = textClassification.getText();
            // The request code is the hash of the classified text, or 0 without text, so different
            // texts get separate pending intents while the same text reuses one request code.
            PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0,
                    textClassification.getIntent(), 201326592);
            // From SDK 34 sending goes through the helper that allows a background activity start;
            // older releases call send directly.
            if (Build.VERSION.SDK_INT >= 34) {
                Api34Impl.sendWithBackgroundActivityStart(activity);
                return;
            }
            activity.send();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the badge icon type to 0 on the builder in place.
     */
    public static void setBadgeIconNone(Notification.Builder builder) {
        builder.setBadgeIconType(0);
    }

    /**
     * Sets the group alert behaviour to 0 on the builder in place.
     */
    public static void setGroupAlertDefault(Notification.Builder builder) {
        builder.setGroupAlertBehavior(0);
    }

    /**
     * Passing null clears any settings text previously set on this builder.
     */
    public static void clearSettingsText(Notification.Builder builder) {
        builder.setSettingsText(null);
    }

    /**
     * Passing null clears any shortcut id previously set on this builder.
     */
    public static void clearShortcutId(Notification.Builder builder) {
        builder.setShortcutId(null);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable escape without being declared. The
        // RuntimeException return type exists only so callers can write throw sneakyThrow(x),
        // letting Java's flow analysis see the branch end, though the method never returns
        // normally.
        throw (T) thrown;
    }
}
