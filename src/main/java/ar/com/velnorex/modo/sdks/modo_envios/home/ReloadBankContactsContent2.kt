/*
 * Captures the theme provider, view model and screen state at construction and forwards them
 * unchanged to ReloadBankContacts when Content is composed. Because the state is fixed per
 * instance, showing a newer state requires creating a new instance.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ReloadBankContacts

class ReloadBankContactsContent2(
    private val themeProvider: ThemeProvider,
    private val viewModel: HomeViewModel,
    private val state: HomeViewState
) {
    @Composable
    fun Content() {
        ReloadBankContacts(
            themeProvider = themeProvider,
            viewModel = viewModel,
            state = state
        )
    }
}
