package com.client.podlp.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

/**
 * A list row the D-pad can reach on a phone with keys (never in touch mode) and the centre key
 * chooses, shown highlighted while it has the focus; a tap chooses it too.
 */
@Composable
fun Modifier.choosable(onChoose: () -> Unit): Modifier {
    var focused by remember { mutableStateOf(false) }
    return onFocusChanged { focused = it.isFocused }
        .onKeyEvent { event ->
            val centre = event.key == Key.DirectionCenter || event.key == Key.Enter
            if (centre && event.type == KeyEventType.KeyUp) onChoose()
            centre
        }
        .focusable().clickable { onChoose() }
        .background(if (focused) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
}
