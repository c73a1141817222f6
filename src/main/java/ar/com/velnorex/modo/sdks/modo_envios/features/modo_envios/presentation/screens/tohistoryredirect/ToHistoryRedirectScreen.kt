/*
 * Shows a full-screen loading layout while ToHistoryRedirectViewModel works out where to go, and
 * turns the view model's events into navigation calls. The LaunchedEffect runs handleEvents for as
 * long as the screen stays in composition. A NavigateToNextScreenEvent becomes a
 * Screen.TransferHistory route carrying the contact, bank contact and validated alias/CBU. A
 * NavigateToErrorScreenEvent goes to ErrorHelper, which passes the screen it picks back to
 * onNavigate.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.tohistoryredirect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.FullScreenLoadingLayout
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.error.ErrorHelper
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Suppress("ktlint:standard:function-naming")
@Composable
internal fun ToHistoryRedirectScreen(
    provider: ThemeProvider = get(),
    controller: NavController,
    model: ToHistoryRedirectViewModel = koinViewModel(),
    onBack: () -> Unit = { },
    onNavigate: (screen: Screen) -> Unit,
) {
    // Keyed on the flow instance, so collection restarts only when the view model, and with it the
    // flow, changes. On a restart the StateFlow's current value is collected again.
    LaunchedEffect(model.eventFlow) {
        handleEvents(model, onNavigate)
    }

    FullScreenLoadingLayout(
        StringDecoder.decode("Gm0Z"),
        provider,
        onBack,
    )
}

/**
 * Collects the view model's events and turns them into navigation.
 */
internal suspend fun handleEvents(
    viewModel: ToHistoryRedirectViewModel,
    onEvent: (Screen) -> Unit,
) {
    viewModel.eventFlow.collect { event ->
        if (event != null) {
            when (event) {
                is ToHistoryRedirectEvent.NavigateToNextScreenEvent -> {
                    onEvent(
                        Screen.TransferHistory(
                            contact = event.contact,
                            validatedAliasCBU = event.validatedAliasCBU,
                            bankContact = event.bankContact,
                        ),
                    )
                }

                is ToHistoryRedirectEvent.NavigateToErrorScreenEvent -> {
                    ErrorHelper.handleServiceError(
                        serviceError = event.error,
                        contact = null,
                        onBack = { },
                        onNavigation = {
                            onEvent(it)
                        },
                    )
                }
            }
        }
    }
}
