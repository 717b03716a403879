package com.client.podlp.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.client.podlp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppTaskCoroutine
import unnamed.LayoutScope
import unnamed.PrefToggleCoroutine
import unnamed.SettingsDialogState
import unnamed.SettingsItemContent
import unnamed.SettingsViewModel
import unnamed.de0

/** The column the settings rows are drawn in. */
private object SettingsColumn : LayoutScope

/**
 * The settings screen: language, text size, theme, directory service, episode-page artwork and
 * storage location, each row showing the stored value and writing the one chosen in its dialog;
 * then the auto-download, auto-delete and usage-analytics switches, and clear cache.
 */
@Composable
fun SettingsScreen(settings: SettingsViewModel = viewModel()) {
    val language by settings.languageTag.collectAsState()
    val textSize by settings.textSize.collectAsState()
    val theme by settings.theme.collectAsState()
    val apiService by settings.apiService.collectAsState()
    val artwork by settings.artworkSource.collectAsState()
    val storage by settings.storageLocation.collectAsState()
    val dialogs = remember { SettingsDialogState() }
    val details = listOf(language, textSize, theme, apiService, artwork, storage)
    Column(Modifier.padding(8.dp).verticalScroll(rememberScrollState())) {
        details.forEachIndexed { index, detail ->
            key(index) {
                SettingsItemContent(detail, settings, dialogs, index).invoke(SettingsColumn, de0.wrap(currentComposer), 0)
            }
        }
        // The switches: PrefToggleCoroutine stores each (kind 0 also turns analytics collection on
        // or off, kinds 1 and 2 set their analytics user property).
        val autoDownload by settings.autoDownloadEnabled.collectAsState()
        val autoDelete by settings.autoDeleteEnabled.collectAsState()
        val analytics by settings.analyticsEnabled.collectAsState()
        Toggle(R.string.auto_download, autoDownload) { settings.viewModelScope.launch { PrefToggleCoroutine(2, settings, it) } }
        Toggle(R.string.auto_delete, autoDelete) { settings.viewModelScope.launch { PrefToggleCoroutine(1, settings, it) } }
        Toggle(R.string.usage_analytics, analytics) { settings.viewModelScope.launch { PrefToggleCoroutine(0, settings, it) } }
        // Clear cache: AppTaskCoroutine case 10 empties the cache directory and the HTTP cache.
        Text(
            stringResource(R.string.clear_cache),
            Modifier.fillMaxWidth().clickable {
                settings.viewModelScope.launch(Dispatchers.IO, block = AppTaskCoroutine(settings, null, 10) as suspend CoroutineScope.() -> Unit)
            }.padding(8.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
private fun Toggle(label: Int, on: Boolean, toggle: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(on, onValueChange = toggle).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(stringResource(label), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(on, null)
    }
}
