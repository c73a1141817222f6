/*
 * Shows only a full-screen loading layout while the screen reacts to events from its view model.
 * The composable gets analytics objects from Koin. A LaunchedEffect then runs handleEvents, which
 * collects the view model's event flow through a delegate given the view model, the analytics
 * objects and the navigation callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.analytics.ButtonTappedType
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.FullScreenLoadingLayout
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.analytics.TransferToCBUOrAliasAnalytics

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun TransferToCbuOrAliasScreen(
    themeProvider: ThemeProvider = get(),
    navController: NavHostController,
    viewModel: TransferToCbuOrAliasViewModel = koinViewModel(),
    onBack: () -> Unit = {},
    onNavigateToAmount: (Screen) -> Unit,
) {
    // Resolved from Koin and handed to the event delegate together with onNavigateToAmount.
    val homeAnalytics: HomeAnalytics = get()
    val amountAnalytics: AmountAnalytics = get()
    val transferToCbuAnalytics: TransferToCBUOrAliasAnalytics = get()

    // Keyed on the event flow, so collection restarts only if the view model exposes a different
    // flow, and it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel.eventFlow) {
        handleEvents(
            viewModel,
            homeAnalytics,
            amountAnalytics,
            transferToCbuAnalytics,
            onNavigateToAmount
        )
    }

    FullScreenLoadingLayout(
        themeProvider = themeProvider,
        onBack = onBack,
    )
}

suspend fun handleEvents(
    viewModel: TransferToCbuOrAliasViewModel,
    homeAnalytics: HomeAnalytics,
    amountAnalytics: AmountAnalytics,
    transferToCBUOrAliasAnalytics: TransferToCBUOrAliasAnalytics,
    onEvent: (Screen) -> Unit,
) {
    // The delegate is the collector invoked for each emitted event; this call suspends for as long
    // as the flow keeps emitting.
    viewModel.eventFlow.collect(
        TransferToCbuOrAliasEventDelegate(
            viewModel,
            homeAnalytics,
            amountAnalytics,
            transferToCBUOrAliasAnalytics,
            onEvent
        )
    )
}

/**
 * Marks the destinatary as alias/CBU with an empty button type, sends the destinatary-selected
 * event and then clears amount analytics.
 */
internal fun trackEvent(
    homeAnalytics: HomeAnalytics,
    amountAnalytics: AmountAnalytics,
) {
    homeAnalytics.setDestinataryType(DestinataryType.ALIAS_CBU)
    homeAnalytics.setButtonType(ButtonTappedType.EMPTY_VALUE)
    homeAnalytics.sendEvent(Event.TRANSFER_DESTINATARY_SELECTED)

    amountAnalytics.resetValues()
}
