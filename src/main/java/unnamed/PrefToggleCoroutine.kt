/*
 * kind picks the action: 0, 1 and 2 write a toggle into the settings store and report it to
 * analytics, and any other value copies the selected text of a TextSelectionController to the
 * clipboard.
 */
package unnamed

suspend fun PrefToggleCoroutine(kind: Int, target: Any, enabled: Boolean) {
    when (kind) {
        0 -> {
            val t = target as SettingsViewModelBase
            val context = t.localeSource
            // Kind 0 also switches analytics collection in two places, so both follow the toggle.
            ComposeLambdas.update(context.store, TogglePreference(enabled, null, 1))
            FeatureFlags.analytics?.setAnalyticsCollectionEnabled(enabled)
            CollectionSettings.setCollectionEnabled(enabled)
        }
        1 -> {
            val t = target as SettingsViewModelBase
            val context = t.localeSource
            ComposeLambdas.update(context.store, TogglePreference(enabled, null, 2))
            // The user property is stored as the string "true" or "false".
            FeatureFlags.setUserProperty("auto_delete_enabled", enabled.toString())
        }
        2 -> {
            val t = target as SettingsViewModelBase
            val context = t.localeSource
            ComposeLambdas.update(context.store, TogglePreference(enabled, null, 3))
            FeatureFlags.setUserProperty("auto_download_enabled", enabled.toString())
        }
        else -> {
            // For any other kind the target must be a TextSelectionController, or the cast throws.
            val t = target as TextSelectionController
            var copiedText: StyledText? = null
            // A collapsed selection copies nothing and leaves the clipboard unchanged.
            if (!SelectionRange.isCollapsed(t.currentValue().selection)) {
                copiedText = TextValueUtils.selectedText(t.currentValue())
                if (enabled) {
                    val f = t.currentValue()
                    val end = SelectionRange.end(f.selection)
                    // The text is captured first, then the selection shrinks to its end, so a
                    // selection of 2..7 becomes 7..7.
                    t.valueListener.onChange(TextSelectionController.createValue(f.text, AnimationUtilsKt.packRange(end, end)))
                    t.setHandleState(HandleVisibility.None)
                }
            }
            // If there is no clipboard, nothing is copied.
            if (copiedText != null) t.clipboard?.setClip(ClipEntries.fromText(copiedText))
        }
    }
}
