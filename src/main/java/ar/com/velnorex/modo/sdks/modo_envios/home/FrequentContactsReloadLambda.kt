/*
 * Composable callable that draws a reload box for frequent contacts. The box's enabled flag
 * follows the frequent-contacts loading flag in the screen state, and clicks go to a
 * FrequentContactsClick built from the view model.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.reloadbox.ReloadBox
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeScreenState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel

class FrequentContactsReloadLambda(
    private val message: String,
    private val loadingState: State<HomeScreenState>,
    private val viewModel: HomeViewModel,
) {

    @Composable
    operator fun invoke() {
        // The state is read inside composition, so a change to it recomposes this box.
        ReloadBox(
            text = message,
            enabled = loadingState.value.isLoadingFrequentContacts,
            padding = 80.dp,
            onClick = FrequentContactsClick(viewModel),
        )
    }
}
