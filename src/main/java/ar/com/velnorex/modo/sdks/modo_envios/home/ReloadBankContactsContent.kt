/*
 * Wraps the ReloadBankContacts composable in a class usable as a @Composable () -> Unit content
 * slot. It captures the theme, the view model and a single HomeViewState value.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ReloadBankContacts

class ReloadBankContactsContent(
    private val themeProvider: ThemeProvider,
    private val viewModel: HomeViewModel,
    private val state: HomeViewState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The state passed on is the plain value given at construction, not a State holder, so
        // showing a newer state needs a new instance.
        ReloadBankContacts(themeProvider, viewModel, state)
    }
}
