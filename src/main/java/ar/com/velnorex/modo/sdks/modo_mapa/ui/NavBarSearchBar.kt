/*
 * Draws the floating search input and routes its edits and its clear action into the map view
 * model, clearing focus on both paths. The displayed text is read from searchState during
 * composition, so the bar recomposes when that state changes.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBar
import ar.com.velnorex.modo.sdks.design_system.components.inputsearchbar.InputSearchBarVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_mapa.R
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.MapViewModel

import app.strings.StringDecoder

/**
 * Renders the floating search bar in the navbar section.
 */
internal class NavBarSearchBar(
    private val themeProvider: ThemeProvider,
    private val searchState: State<String>,
    private val viewModel: MapViewModel,
    private val focusManager: FocusManager
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val searchString = searchState.value
        val placeholder = stringResource(R.string.search_placeholder)
        // Both callbacks reread searchState.value when they run instead of using searchString, so
        // they compare against the latest value. updateSearchValue is called only when the new
        // text differs, and focus is cleared after every edit.
        InputSearchBar(
            themeProvider = themeProvider,
            text = searchString,
            placeHolder = placeholder,
            variant = InputSearchBarVariant.FLOATING,
            onSearchInputChange = { value ->
                val searchValue = searchState.value
                if (searchValue != value) viewModel.updateSearchValue(value)
                focusManager.clearFocus()
            },
            onClearSearchInput = {
                focusManager.clearFocus()
                val searchValue = searchState.value
                val resetValue = StringDecoder.decode("Gmyq")
                if (searchValue != resetValue) {
                    // Clearing drops focus first and then writes the reset value only if the state
                    // doesn't already hold it, so repeated clears cause no extra view model
                    // update.
                    viewModel.updateSearchValue(resetValue)
                }
            }
        )
    }
}
