/*
 * Builds the category list once and shows each category as a choosable row that the D-pad can
 * reach.
 */
package com.client.podlp.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import unnamed.GenreCategory

/** The directory's categories; choosing one hands it, with its name, to onOpen. */
@Composable
fun CategoriesScreen(onOpen: (GenreCategory, String) -> Unit) {
    val context = LocalContext.current
    // remember has no keys, so the list is built on the first composition and kept across
    // recompositions.
    val categories = remember { GenreCategory.all(context) }
    LazyColumn(Modifier.padding(8.dp)) {
        // Each category's b value is both the row's text and the second argument given to onOpen.
        items(categories) { category ->
            Text(
                category.b,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth().choosable { onOpen(category, category.b) }.padding(vertical = 6.dp),
            )
        }
    }
}
