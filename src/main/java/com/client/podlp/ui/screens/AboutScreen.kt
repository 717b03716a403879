/*
 * Draws the About column and, after it, the What's new sheet while whatsNew is true. The text row
 * sets the flag, and the sheet's dismiss callback clears it.
 */
package com.client.podlp.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.client.podlp.R
import unnamed.AndroidHelpersKt
import unnamed.ComposerAdapter
import unnamed.NoArgLambda
import unnamed.UnitResult

/**
 * About: the app's name, and What's new, which opens the changelog sheet
 * (AndroidHelpersKt.WhatsNewSheet over R.array.changelog).
 */
@Composable
fun AboutScreen() {
    // rememberSaveable keeps an open sheet open across a configuration change or the activity
    // being recreated.
    var whatsNew by rememberSaveable { mutableStateOf(false) }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge)
        // The row spans the full width, and its padding comes after clickable, so the vertical
        // padding is part of the tap area.
        Text(
            stringResource(R.string.whats_new),
            Modifier.fillMaxWidth().clickable { whatsNew = true }.padding(vertical = 8.dp),
            style = MaterialTheme.typography.bodyLarge
        )
    }
    if (whatsNew) {
        // Dismissing sets whatsNew back to false, which removes the sheet on the next composition.
        AndroidHelpersKt.WhatsNewSheet(NoArgLambda { whatsNew = false; UnitResult.a }, ComposerAdapter.wrap(currentComposer), 0)
    }
}
