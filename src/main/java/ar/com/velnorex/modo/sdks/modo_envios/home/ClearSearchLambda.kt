/*
 * Resets the home search when invoked: it drops keyboard focus, sets the shared visibility flag to
 * false, then sends the decoded literal to the view model as the new search query.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import app.strings.StringDecoder

internal class ClearSearchLambda(
    private val focusManager: FocusManager,
    private val viewModel: HomeViewModel,
    private val visibilityState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        visibilityState.value = false
        viewModel.updateSearchQuery(StringDecoder.getStringFromText("GMVd"))
    }
}
