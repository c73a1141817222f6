/*
 * Captures what ReloadPhoneContacts needs (theme, HomeViewModel, current HomeViewState and an
 * Android Context) in a composable lambda object. Invoking it renders ReloadPhoneContacts with
 * exactly those values.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ReloadPhoneContacts

class ReloadPhoneContactsContent2(
    val themeProvider: ThemeProvider,
    val viewModel: HomeViewModel,
    val viewState: HomeViewState,
    val context: Context,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // viewState is the value captured at construction, so a newer state reaches the screen
        // only through a new instance of this object.
        ReloadPhoneContacts(
            themeProvider = themeProvider,
            viewModel = viewModel,
            viewState = viewState,
            context = context
        )
    }

}
