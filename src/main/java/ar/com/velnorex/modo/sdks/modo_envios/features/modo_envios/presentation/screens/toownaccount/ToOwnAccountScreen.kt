/*
 * Draws the screen for choosing one of the user's own accounts as a transfer destination, using
 * state collected from the view model. It also has a helper that records the choice and moves on
 * to the amount screen. Both the screen and the helper talk to the same view model. The screen
 * gets its analytics from Koin, while the helper sends its analytics through the view model.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.getBottomInset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.BetweenAccountsDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.analytics.ToOwnAccountAnalytics

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
public fun ToOwnAccountScreen(
    provider: ThemeProvider = get(),
    model: ToOwnAccountViewModel = koinViewModel(),
    onBack: () -> Unit = {},
    onNavigate: (Screen) -> Unit = {}
) {
    // Collecting these flows as state makes the screen recompose each time the view model updates
    // the account list or the source account.
    val uiState by model.uiState.collectAsState()
    val analytics: ToOwnAccountAnalytics = get()
    val fromOwnAccountAccount by model.fromOwnAccountState.collectAsState()

    // The Unit key makes the screen-shown event fire once each time this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        analytics.sendScreenShownEvent()
    }

    TransparentStatusBar(provider.colors.backgroundLight)

    ResponsiveContainer(
        horizontalPadding = provider.spacing.xxxSmall,
        verticalPadding = getBottomInset().dp + provider.spacing.large,
        background = provider.colors.backgroundLight,
        content = {
            ToOwnAccountListContent(
                onBack = onBack,
                provider = provider,
                uiState = uiState,
                model = model,
                fromOwnAccountAccount = fromOwnAccountAccount,
                onNavigate = onNavigate
            )
        }
    )
}

/**
 * Called when an account is picked. It passes the chosen destination and the optional source
 * account on to the amount step.
 */
fun handleNavigation(
    toOwnAccount: SelectorAccount,
    fromOwnAccount: SelectorAccount?,
    viewModel: ToOwnAccountViewModel,
    onEvent: (Screen) -> Unit = {}
) {
    // The selection is stored in the view model before the analytics call and before navigation
    // leaves the screen.
    viewModel.setSelectedToOwnAccount(toOwnAccount)
    viewModel.sendAnalyticsEvent(toOwnAccount)

    onEvent(
        Screen.Amount(
            destinatary = BetweenAccountsDestinatary(
                type = DestinataryAccount.DestinataryBetweenAccount(toOwnAccount)
            ),
            transferType = TransferType.BETWEEN_ACCOUNTS,
            buttonTexts = mapOf(),
            fromAccountId = fromOwnAccount?.id
        )
    )
}
