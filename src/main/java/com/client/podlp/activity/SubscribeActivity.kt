/*
 * Turns an incoming link into a subscription source, then shows one centered column whose contents
 * follow a subscribe state. onCreate parses the intent data into a PodcastIdSource, a
 * FeedUrlSource or null, and hands that to setContent. SubscribeContent remembers a database, DAO,
 * RemoteConfigManager, ContextLocaleSource and VersionCheck, and launches a SubscribeEffect keyed
 * by the source. It also launches a StateChangeEffect, keyed by the current state, that holds the
 * onStateChanged callback. The column shows a spinner while the state is initial, subscribing or
 * completed, and an error title, message and back button for an error state.
 */
package com.client.podlp.activity

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.client.podlp.R
import com.client.podlp.data.db.AppDatabase
import com.client.podlp.data.db.SubscriptionDao
import unnamed.Alignments
import unnamed.Arrangements
import unnamed.BaseModifier
import unnamed.Buttons
import unnamed.ColorPalette
import unnamed.ColorPaletteLocals
import unnamed.ColumnPolicies
import unnamed.ComposeActivityContent
import unnamed.ComposedModifiers
import unnamed.ComposerCompanion
import unnamed.CompositionComposer
import unnamed.CompositionScope
import unnamed.ContextLocaleSource
import unnamed.Effects
import unnamed.ErrorContentRestarter
import unnamed.ErrorState
import unnamed.FeedUrlSource
import unnamed.MutableValueState
import unnamed.NoArgFunction
import unnamed.NodeOps
import unnamed.NodeUpdater
import unnamed.OneArgFunction
import unnamed.PaddingModifiers
import unnamed.PodcastIdSource
import unnamed.ProgressIndicators
import unnamed.RemoteConfigManager
import unnamed.SimpleSubscribeState
import unnamed.SizeModifiers
import unnamed.SnapshotStates
import unnamed.Spacers
import unnamed.StateChangeEffect
import unnamed.StringResources
import unnamed.SubscribeComposables
import unnamed.SubscribeContentLambda
import unnamed.SubscribeContentRestarter
import unnamed.SubscribeEffect
import unnamed.SubscribeSource
import unnamed.SubscribeState
import unnamed.SubscribingState
import unnamed.TextAlignment
import unnamed.TextComposables
import unnamed.TrackedComposableLambda
import unnamed.TwoArgFunction
import unnamed.TypographyLocals
import unnamed.TypographySet
import unnamed.UnreachableBranch
import unnamed.VersionCheck

/**
 * Entry screen for subscribe links; it holds no fields of its own, so everything kept between
 * recompositions lives in the remembered slots of SubscribeContent.
 */
class SubscribeActivity : ComponentActivity() {
  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)

    // Resolve what to subscribe to from the incoming link
    val dataString = intent.dataString
    // Host rules are tried in order. A null host gives no source. The first host takes the path
    // without its leading slash, trimmed, as a podcast id, so a path of /abc gives
    // PodcastIdSource("abc"). The second host turns the rest of the path into an https feed URL.
    // Any other host uses the whole data string as the feed URL. A blank or empty remainder gives
    // null.
    val source: SubscribeSource? = if (dataString != null) {
      try {
        val uri = Uri.parse(dataString)
        val host = uri.host
        if (host == null) {
          null
        } else if (host.contains("share.example")) {
          val path = uri.path
          val param = path?.removePrefix("/")?.trim()
          if (!param.isNullOrEmpty()) PodcastIdSource(param) else null
        } else if (host.contains("subscribeonandroid.com")) {
          val path = uri.path
          val value = path?.removePrefix("/")
          if (value != null && value.length > 0) {
            FeedUrlSource("https://" + value)
          } else {
            null
          }
        } else {
          FeedUrlSource(dataString)
        }
      } catch (e: Exception) {
        // If Uri.parse or the path handling throws, the result is no source rather than a failed
        // onCreate, so the content below receives null.
        null
      }
    } else {
      null
    }

    // The content lambda captures the parsed source and this activity; setContent makes it the
    // root of this window's composition.
    val content = SubscribeContentLambda(source, this, 1)
    ComposeActivityContent.setContent(this, TrackedComposableLambda(-1028374698, content, true))
  }

  /**
   * Standalone error screen: an error-colored title, the given message centered, and a button that
   * calls onBack. It uses the same skip and restart scheme as SubscribeContent and draws the same
   * layout as that method's error branch.
   */
  fun ErrorContent(message: String, onBack: NoArgFunction, composer: CompositionComposer, changed: Int) {
    composer.startRestartGroup(2132627389)
    // Two change bits per parameter, message in bits 0-2 and onBack in bits 3-5. For example, with
    // both unchanged and changed = 0, dirty is 2 + 16 = 18, and 18 and 0x13 equals 18, so the body
    // may be skipped. If the message changed, dirty is 4 + 16 = 20, 20 and 0x13 is 16, and the
    // body runs.
    val dirty = changed or (if (composer.changed(message)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
      // Centered column layout node
      val modifier = PaddingModifiers.padding(SizeModifiers.fillMaxSize, 24.0f)
      val horizontalAlignment = Alignments.centerHorizontally
      val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, horizontalAlignment, composer, 54)
      val keyHash = composer.compoundKeyHash
      // Folds the high 32 bits of the key hash into the low 32 to give the node an Int key;
      // 0x100000002 becomes 1 xor 2 = 3.
      val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
      val localMap = composer.currentCompositionLocalMap()
      val materialized = ComposedModifiers.materialize(composer, modifier)
      val factory = NodeOps.nodeFactory
      // The node is created on first composition and reused afterwards. The setters below must run
      // between this call and composer.end(true), which closes the node after its children are
      // emitted.
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(composer, NodeOps.setMeasurePolicy, measurePolicy)
      NodeUpdater.set(composer, NodeOps.setCompositionLocals, localMap)
      NodeUpdater.setCompositeKeyHash(composer, compositeKeyHash, NodeOps.setCompositeKeyHash)
      NodeUpdater.update(composer, NodeOps.initialize)
      NodeUpdater.set(composer, NodeOps.setModifier, materialized)

      val errorTitle = StringResources.stringResource(R.string.error, composer)
      val titleStyle = (composer.consume(TypographyLocals.localTypography) as TypographySet).titleStyle
      TextComposables.text(
        errorTitle, null, (composer.consume(ColorPaletteLocals.localColors) as ColorPalette).error, 0L, null, 0L,
        null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066
      )
      val spacerBase = BaseModifier.INSTANCE
      Spacers.spacer(composer, SizeModifiers.height(spacerBase, 16.0f))
      // dirty and 0xe passes the message's change bits on to the text, so the text can skip when
      // the message is unchanged.
      TextComposables.text(
        message, null, 0L, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, composer,
        dirty and 0xe, 0, 261118
      )
      Spacers.spacer(composer, SizeModifiers.height(spacerBase, 24.0f))
      // Shifting dirty right by 3 moves onBack's bits (16 or 32) down to 2 or 4, the slot the
      // button reads for its first argument.
      Buttons.button(
        onBack, null, false, null, null, null, null, SubscribeComposables.errorButtonContent, composer,
        ((dirty shr 3) and 0xe) or 0x30000000, 510
      )
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
    // When a restart scope exists, the restarter re-invokes ErrorContent with the same message and
    // onBack on recomposition.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
      restartScope.updateBlock = ErrorContentRestarter(changed, 10, this, message, onBack)
    }
  }

  /**
   * Builds the subscribe screen for a source and reports state changes through onStateChanged;
   * onBack is wired to the error branch's button.
   */
  fun SubscribeContent(
    source: SubscribeSource?,
    onStateChanged: OneArgFunction,
    onBack: NoArgFunction,
    composer: CompositionComposer,
    changed: Int
  ) {
    val initialState = SimpleSubscribeState.INITIAL
    composer.startRestartGroup(-905723620)
    // Four parameter slots of three bits each: source, onStateChanged, onBack and this. If all
    // four are unchanged, dirty is 2 + 16 + 128 + 1024 = 1170, which equals dirty and 0x493, so
    // the body may be skipped. Any changed parameter sets the higher bit of its pair and breaks
    // that equality.
    val dirty = changed or (if (composer.changed(source)) 4 else 2) or
      (if (composer.changedInstance(onStateChanged)) 32 else 16) or
      (if (composer.changedInstance(onBack)) 256 else 128) or
      (if (composer.changedInstance(this)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
      val empty = ComposerCompanion.Empty

      // Remembered slots are read back in call order, so the seven blocks below must keep their
      // order; swapping two would hand one slot's object to the other's cast. Each object is
      // created only on the first composition and reused after that.
      var scopeValue: Any? = composer.rememberedValue()
      if (scopeValue === empty) {
        scopeValue = Effects.createCompositionScope(composer)
        composer.updateRememberedValue(scopeValue)
      }
      val scope = scopeValue as CompositionScope

      var stateValue: Any? = composer.rememberedValue()
      if (stateValue === empty) {
        stateValue = SnapshotStates.mutableStateOf(initialState)
        composer.updateRememberedValue(stateValue)
      }
      val subscribeState = stateValue as MutableValueState

      var databaseValue: Any? = composer.rememberedValue()
      if (databaseValue === empty) {
        // getDatabase returns the shared instance built from the application context, so this slot
        // holds the same AppDatabase that other callers get.
        databaseValue = AppDatabase.getDatabase(applicationContext)
        composer.updateRememberedValue(databaseValue)
      }
      val db = databaseValue as AppDatabase

      var daoValue: Any? = composer.rememberedValue()
      if (daoValue === empty) {
        daoValue = db.subscriptionDao()
        composer.updateRememberedValue(daoValue)
      }
      val dao = daoValue as SubscriptionDao

      var rcValue: Any? = composer.rememberedValue()
      if (rcValue === empty) {
        rcValue = RemoteConfigManager(applicationContext)
        composer.updateRememberedValue(rcValue)
      }
      val rc = rcValue as RemoteConfigManager

      var localeValue: Any? = composer.rememberedValue()
      if (localeValue === empty) {
        localeValue = ContextLocaleSource(applicationContext)
        composer.updateRememberedValue(localeValue)
      }
      val localeHelper = localeValue as ContextLocaleSource

      var versionValue: Any? = composer.rememberedValue()
      if (versionValue === empty) {
        versionValue = VersionCheck(applicationContext)
        composer.updateRememberedValue(versionValue)
      }
      val versionCheck = versionValue as VersionCheck

      // (dirty and 0xe) == 4 holds exactly when the source was reported changed. In that case, or
      // when any captured helper or this activity is a different instance, the effect object is
      // rebuilt so that it captures the new values.
      val effectInvalid = ((dirty and 0xe) == 4) or
        (composer.changedInstance(scope) or composer.changedInstance(rc) or composer.changedInstance(localeHelper)) or
        composer.changedInstance(versionCheck) or composer.changedInstance(dao) or composer.changedInstance(this)
      var subscribeEffect: Any? = composer.rememberedValue()
      if (effectInvalid || subscribeEffect === empty) {
        subscribeEffect = SubscribeEffect(scope, subscribeState, rc, localeHelper, source, versionCheck, dao, this, null)
        composer.updateRememberedValue(subscribeEffect)
      }
      // The effect is keyed by source, so the subscribe work restarts only when the source
      // changes, not on every recomposition.
      Effects.launchedEffect(composer, subscribeEffect as TwoArgFunction, source)

      val observedState = subscribeState.value as SubscribeState
      // (dirty and 0x70) == 32 means onStateChanged arrived as a new instance, so the state effect
      // is rebuilt to capture it.
      val callbackChanged = (dirty and 0x70) == 32
      var stateEffect: Any? = composer.rememberedValue()
      if (callbackChanged || stateEffect === empty) {
        stateEffect = StateChangeEffect(onStateChanged, subscribeState, null, 15)
        composer.updateRememberedValue(stateEffect)
      }
      // Keyed by the state value read just above, so StateChangeEffect is relaunched for each new
      // state.
      Effects.launchedEffect(composer, stateEffect as TwoArgFunction, observedState)

      // Centered column layout node
      val modifier = PaddingModifiers.padding(SizeModifiers.fillMaxSize, 24.0f)
      val horizontalAlignment = Alignments.centerHorizontally
      val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, horizontalAlignment, composer, 54)
      val keyHash = composer.compoundKeyHash
      val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
      val localMap = composer.currentCompositionLocalMap()
      val materialized = ComposedModifiers.materialize(composer, modifier)
      val factory = NodeOps.nodeFactory
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      NodeUpdater.set(composer, NodeOps.setMeasurePolicy, measurePolicy)
      NodeUpdater.set(composer, NodeOps.setCompositionLocals, localMap)
      NodeUpdater.setCompositeKeyHash(composer, compositeKeyHash, NodeOps.setCompositeKeyHash)
      NodeUpdater.update(composer, NodeOps.initialize)
      NodeUpdater.set(composer, NodeOps.setModifier, materialized)

      // INITIAL and COMPLETED fall to the else branch, which shows the spinner and the subscribing
      // text. A SubscribingState shows the same. An ErrorState shows title, message and back
      // button. Each branch has its own replace-group key, so a change of state replaces the
      // column's children rather than patching them.
      val currentState = subscribeState.value as SubscribeState
      val isInitial = currentState == initialState
      val spacerBase = BaseModifier.INSTANCE
      if (!isInitial && currentState != SimpleSubscribeState.COMPLETED) {
        if (currentState is SubscribingState) {
          composer.startReplaceGroup(-1936264872)
          ProgressIndicators.circularProgress(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
          Spacers.spacer(composer, SizeModifiers.height(spacerBase, 16.0f))
          TextComposables.text(
            StringResources.stringResource(R.string.subscribing_to_podcast, composer), null, 0L, 0L, null, 0L,
            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
          composer.end(false)
        } else {
          // A state that is none of the handled kinds reaches UnreachableBranch.fail().
          if (currentState !is ErrorState) {
            composer.startReplaceGroup(-893754064)
            composer.end(false)
            UnreachableBranch.fail()
            return
          }
          composer.startReplaceGroup(-1935950873)
          val errorTitle = StringResources.stringResource(R.string.error, composer)
          val titleStyle = (composer.consume(TypographyLocals.localTypography) as TypographySet).titleStyle
          TextComposables.text(
            errorTitle, null, (composer.consume(ColorPaletteLocals.localColors) as ColorPalette).error, 0L, null,
            0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066
          )
          Spacers.spacer(composer, SizeModifiers.height(spacerBase, 16.0f))
          TextComposables.text(
            currentState.message, null, 0L, 0L, null, 0L, TextAlignment(3), 0L, 0, false, 0, 0, null, composer,
            0, 0, 261118
          )
          Spacers.spacer(composer, SizeModifiers.height(spacerBase, 24.0f))
          // (dirty shr 6) and 0xe moves onBack's bits (128 or 256) down to 2 or 4, the button's
          // first-argument slot.
          Buttons.button(
            onBack, null, false, null, null, null, null, SubscribeComposables.subscribeErrorButtonContent, composer,
            ((dirty shr 6) and 0xe) or 0x30000000, 510
          )
          composer.end(false)
        }
      } else {
        composer.startReplaceGroup(-1936504068)
        ProgressIndicators.circularProgress(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63)
        Spacers.spacer(composer, SizeModifiers.height(spacerBase, 16.0f))
        TextComposables.text(
          StringResources.stringResource(R.string.subscribing_to_podcast, composer), null, 0L, 0L, null, 0L,
          null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
        )
        composer.end(false)
      }
      // Closes the column node opened by startReusableNode, after whichever branch emitted its
      // children.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
    // When a restart scope exists, the restarter re-invokes SubscribeContent with the same source
    // and callbacks.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
      restartScope.updateBlock = SubscribeContentRestarter(this, source, onStateChanged, onBack, changed, 6)
    }
  }

    companion object {
        /** Read by compiled-form code as a class-initialisation marker. */
        @JvmField
        val STABILITY: Int = 0
    }
}
