/*
 * Renders the result of the identity confirmation from state passed in the current back stack
 * entry's arguments. The theme and analytics come from the root Koin scope and are remembered
 * across recompositions, and back presses from both the back handler and the renderer go to
 * onBack. A failure event is sent when the state carries a confirmation error, and the renderer's
 * event pops the back stack.
 */
package ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.postconfirmation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavController

import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.vatauth.analytics.Event
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.components.ComponentRenderer
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.analytics.IdentityValidationAnalytics
import ar.com.velnorex.modo.sdks.vatauth.features.vatauth.presentation.screens.confirmIdentity.ConfirmIdentityState

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

@Composable
public fun PostConfirmationScreen(
    navController: NavController,
    themeProvider: ThemeProvider = remember {
        GlobalContext.get().scopeRegistry.rootScope.get<ThemeProvider>()
    },
    onBack: () -> Unit
) {
    // This is null when there is no back stack entry, no arguments or no parcel under the key, and
    // then nothing is rendered.
    val uiState = getConfirmIdentityState(navController)
    val analytics = remember {
        GlobalContext.get().scopeRegistry.rootScope.get<IdentityValidationAnalytics>()
    }
    BackHandler(onBack = onBack)
    // Keyed on the state, so the failure check reruns only when a different state is read.
    LaunchedEffect(uiState) {
        if (uiState?.uiConfirmError != null) {
            analytics.sendEvent(Event.IDENTITY_VALIDATION_FAILED)
        }
    }

    TransparentStatusBar(themeProvider.colors.backgroundLight)

    uiState?.let {
        ComponentRenderer(
            uiData = it.uiConfirmData,
            uiErrors = it.uiConfirmError,
            event = { navController.popBackStack() },
            shouldRender = true,
            onBack = onBack
        )
    }
}

private fun getConfirmIdentityState(navController: NavController): ConfirmIdentityState? {
    val currentState =
        navController.currentBackStackEntry
            ?.arguments
            ?.getParcelable<ConfirmIdentityState>(StringDecoder.decode("GEcu"))
    return currentState
}
