package com.client.podlp.ui.screens

import android.app.Application
import android.os.Environment
import android.widget.Toast
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.client.podlp.R
import com.client.podlp.data.db.AppDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppTaskCoroutine
import unnamed.CallbackLambda
import unnamed.LayoutScope
import unnamed.Mapper
import unnamed.MutableStateFlow
import unnamed.OpmlOutline
import unnamed.Option
import unnamed.PodcastUtilsKt
import unnamed.PrefToggleCoroutine
import unnamed.SettingsDialogState
import unnamed.SettingsItemContent
import unnamed.SettingsViewModel
import unnamed.ComposerAdapter
import unnamed.showChoice

/** The column the settings rows are drawn in. */
private object SettingsColumn : LayoutScope

/**
 * The settings screen: language, text size, theme, directory service, episode-page artwork and
 * storage location, each row showing the stored value and writing the one chosen in its dialog;
 * then the auto-download, auto-delete and usage-analytics switches, clear cache and export.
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
                SettingsItemContent(detail, settings, dialogs, index).invoke(SettingsColumn, ComposerAdapter.wrap(currentComposer), 0)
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
        // Export: the subscriptions as OPML (PodcastUtilsKt.toOpml) in the Download folder, a file
        // the OPML import takes back; a toast says where.
        Text(
            stringResource(R.string.export_opml),
            Modifier.fillMaxWidth().clickable {
                settings.viewModelScope.launch {
                    val app = settings.getApplication<Application>()
                    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "subscriptions.opml")
                    withContext(Dispatchers.IO) {
                        val subscriptions = AppDatabase.getDatabase(app).subscriptionDao().getAllSubscriptions().first()
                        file.parentFile!!.mkdirs()
                        file.writeText(PodcastUtilsKt.toOpml(subscriptions.map { OpmlOutline(it.title, it.feedUrl, it.link) }))
                    }
                    Toast.makeText(app, app.getString(R.string.exported_opml, file.path), Toast.LENGTH_LONG).show()
                }
            }.padding(8.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * A switch row: it opens the app's choice dialog of true and false, the current value picked; the
 * one chosen goes through CallbackLambda case 14 to toggle; cancelling it leaves the value.
 */
@Composable
private fun Toggle(label: Int, on: Boolean, toggle: (Boolean) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val title = stringResource(label)
    // Whether the dialog is open, as CallbackLambda case 14 clears it.
    val shown = remember { MutableStateFlow(mutableStateOf(false)) }
    val onChanged = object : Mapper {
        override fun invoke(value: Any?): Any? = toggle(value as Boolean)
    }
    Row(
        Modifier.fillMaxWidth().clickable {
            shown.value = true
            showChoice(scope, context, title, listOf(Option("true"), Option("false")), if (on) 0 else 1, { shown.value = false }) {
                CallbackLambda(shown, onChanged, 14).invoke(it)
            }
        }.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Switch(on, null)
    }
}
