/*
 * Keeps a search box's query and text as local remembered state and wires them into the design
 * system's light input search bar.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.views.feedscreen.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBar
import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBarVariant

import app.strings.StringDecoder

@Composable
fun SearchBox() {
    // Both values start from decoded strings and survive recomposition through remember, but are
    // lost when the composable leaves composition.
    var query by remember { mutableStateOf(StringDecoder.decode("GDT5")) }
    var text by remember { mutableStateOf(StringDecoder.decode("GDTb")) }
    // No callback reports the query upward, so edits stay inside this composable.
    InputSearchBar(
        query = query,
        onSearchInputChange = { query = it },
        variant = InputSearchBarVariant.LIGHT,
        text = text,
        onClearSearchInput = { text = "" },
    )
}
