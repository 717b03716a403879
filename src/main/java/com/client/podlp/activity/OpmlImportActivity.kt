/*
 * Takes the file's Uri from the opening intent, starts the import in the background and draws
 * whatever the shared ImportStatusState holds. The same state object is set directly when no file
 * came and is handed to the import; the Compose content collects it, so the screen redraws on each
 * change. Every end state shows a button that finishes the activity.
 */
package com.client.podlp.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.client.podlp.R
import com.client.podlp.data.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ButtonScope
import unnamed.ContentLambda
import unnamed.ContextLocaleSource
import unnamed.ImportError
import unnamed.ImportFailure
import unnamed.ImportIdle
import unnamed.ImportProgress
import unnamed.ImportStatusState
import unnamed.ImportSummary
import unnamed.RemoteConfigManager
import unnamed.PodcastStateCoroutine
import unnamed.ComposerAdapter
import unnamed.CoroutineScopeAdapter
import unnamed.AppTheme

/**
 * Imports the podcasts of the OPML file it is opened with (a VIEW of its content or file Uri, or a
 * SEND of it): PodcastStateCoroutine case 0 runs the import, and the screen shows its progress, its
 * result and its errors.
 */
class OpmlImportActivity : ComponentActivity() {

    /**
     * The state is built first so the no-file branch, the import and the content all share the one
     * object.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val state = ImportStatusState(ImportIdle)
        // A VIEW intent carries the file as its data, and a SEND carries it as the EXTRA_STREAM
        // extra, read as a Uri.
        val uri = intent.data ?: IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
        // Without a file nothing is launched; the screen goes straight to the failure view.
        if (uri == null) {
            state.value = ImportFailure("Could not open file")
        } else {
            val remoteConfig = RemoteConfigManager(applicationContext)
            val dao = AppDatabase.getDatabase(applicationContext).subscriptionDao()
            // Gives the import a CoroutineScopeAdapter that delegates to lifecycleScope, so
            // whatever it launches there ends when the activity is destroyed.
            val scope = object : CoroutineScopeAdapter, CoroutineScope by lifecycleScope {}
            // No directory is handed on: the import builds its Podcast Index client from remoteConfig.
            val import = PodcastStateCoroutine(
                scope, state, remoteConfig, ContextLocaleSource(applicationContext), this, uri, null, dao, null, 0
            )
            // PodcastStateCoroutine is itself the suspend block, hence the cast. It runs on
            // Dispatchers.IO inside lifecycleScope and is cancelled with the activity.
            lifecycleScope.launch(Dispatchers.IO, block = import as suspend CoroutineScope.() -> Unit)
        }
        setContent {
            // collectAsState re-reads the state on each change, so ImportContent redraws as the
            // state moves on.
            AppTheme.a(false, false, false, null, @Composable { ImportContent(state.collectAsState().value) }, ComposerAdapter.wrap(currentComposer), 0, 1)
        }
    }

    @Composable
    private fun ImportContent(state: Any?) {
        // A single centred column holds the title and, under it, whatever the current state calls
        // for.
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.import_opml), style = MaterialTheme.typography.titleLarge)
            // ImportIdle and any value not listed fall through to the plain spinner.
            when (state) {
                is ImportProgress -> {
                    CircularProgressIndicator()
                    // step.current, step.total and step.name fill the string in that order. For
                    // example, current 3 and total 12 go in as 3 and 12, followed by the podcast's
                    // name.
                    Text(stringResource(R.string.importing_podcast, state.step.current, state.step.total, state.step.name))
                }
                is ImportSummary -> {
                    Text(stringResource(R.string.imported_podcasts, state.imported, state.total))
                    // One line is drawn per name in failed; an empty list adds nothing.
                    state.failed.forEach { name -> Text(stringResource(R.string.import_not_found, name)) }
                    Button({ finish() }) { ContentLambda(11).invoke(ImportButton, ComposerAdapter.wrap(currentComposer), 0) }
                }
                is ImportFailure -> Failure(state.message)
                is ImportError -> Failure(state.message)
                else -> CircularProgressIndicator()
            }
        }
    }

    /**
     * ImportFailure and ImportError are drawn alike: the error heading in the theme's error
     * colour, then the message, then a button that finishes the activity.
     */
    @Composable
    private fun Failure(message: String) {
        Text(stringResource(R.string.error), color = MaterialTheme.colorScheme.error)
        Text(message)
        Button({ finish() }) { ContentLambda(7).invoke(ImportButton, ComposerAdapter.wrap(currentComposer), 0) }
    }

    /** The scope the buttons' texts (ContentLambda 11: OK, 7: Close) are drawn in. */
    private object ImportButton : ButtonScope

    companion object {
        /** Read by compiled-form code as a class-initialisation marker. */
        @JvmField
        val STABILITY: Int = 0
    }
}
