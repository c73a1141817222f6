/*
 * Holds the navigation controller, theme, view model and both callbacks so the confirm-identity
 * screen can be composed later through a no-argument call, which passes them unchanged to
 * ConfirmIdentityScreen.
 */
package ar.com.velnorex.modo.sdks.vatauth.confirmidentity

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityScreen
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityViewModel

class ConfirmIdentityScreenContent(
    private val navController: NavController,
    private val themeProvider: ThemeProvider,
    private val model: ConfirmIdentityViewModel,
    private val onBack: () -> Unit,
    private val onEvent: (Screen) -> Unit
) {

    @Composable
    operator fun invoke() {
        ConfirmIdentityScreen(
            navController,
            themeProvider,
            model,
            onBack,
            onEvent
        )
    }
}
