/*
 * Captures a navigation controller, a theme provider and a callback, then renders the
 * post-confirmation screen with them.
 */
package ar.com.velnorex.modo.sdks.vatauth.wrappers

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.postconfirmation.PostConfirmationScreen

class PostConfirmationScreenLambda(
    private val controller: NavController,
    private val provider: ThemeProvider,
    private val function: () -> Unit,
) {

    /**
     * Must be called from a composition because it is composable; each call passes the same
     * captured values to PostConfirmationScreen.
     */
    @Composable
    operator fun invoke() {
        PostConfirmationScreen(controller, provider, function)
    }
}
