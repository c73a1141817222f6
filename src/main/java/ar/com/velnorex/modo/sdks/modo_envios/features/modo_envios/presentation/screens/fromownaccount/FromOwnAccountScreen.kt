/*
 * Shows the screen where the user picks one of their own accounts. FromOwnAccountScreen reads the
 * view model's state and current selection, and starts one effect that reports state errors to
 * analytics and passes navigation events to the caller. MainContent turns the state into one of
 * three layouts: full-screen loading, a notice for having a single account, or the account list.
 * handleEvents forwards the navigationTarget of each view model event to onEvent.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.simplelayout.SimpleLayout
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SelectorAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.FullScreenLoadingLayout
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.getBottomInset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.analytics.FromOwnAccountAnalytics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

@Composable
fun FromOwnAccountScreen(
    themeProvider: ThemeProvider = get(),
    viewModel: FromOwnAccountViewModel = koinViewModel(),
    environmentManager: EnvironmentManager = get(),
    onBackPressed: () -> Unit,
    onEvent: (Screen) -> Unit
) {
    // collectAsState with no initial value reads a StateFlow, so each distinct new state triggers
    // a recomposition.
    val uiState by viewModel.uiState.collectAsState()
    val selectorItem by viewModel.itemSelected.collectAsState()
    val analytics = get<FromOwnAccountAnalytics>()

    // Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        // The error collector runs in its own child coroutine because handleEvents suspends for as
        // long as it collects eventFlow, so code placed after that call would not run while it
        // collects.
        launch {
            // A StateFlow emits its current value first, so an error already in the state when the
            // screen opens is reported as well as later ones.
            viewModel.uiState.collectLatest { state ->
                if (state.error != null) {
                    analytics.sendDtRefreshBalanceErrorModales(
                        desModal = state.error.errorDescription,
                        codErrorModal = state.error.errorCode
                    )
                }
            }
        }
        handleEvents(viewModel = viewModel, onEvent = onEvent)
    }

    TransparentStatusBar(color = themeProvider.colors.backgroundLight)
    MainContent(
        themeProvider = themeProvider,
        uiState = uiState,
        selectorItem = selectorItem,
        environmentManager = environmentManager,
        onAccountSelected = { account ->
            viewModel.clearItemSelected()
            viewModel.onAccountSelected(account.accountId, account.name, account.type)
        },
        onBackClicked = onBackPressed
    )
}

@Composable
fun MainContent(
    themeProvider: ThemeProvider,
    uiState: FromOwnAccountState,
    selectorItem: SelectorAccount?,
    environmentManager: EnvironmentManager,
    onAccountSelected: (SelectorAccount) -> Unit,
    onBackClicked: () -> Unit
) {
    // Loading takes priority over everything else, even when accounts or an error are present.
    if (uiState.isLoading) {
        FullScreenLoadingLayout(
            themeProvider = themeProvider,
            onBackClicked = onBackClicked
        )
    } else if (uiState.accounts.size == SINGLE_ACCOUNT && uiState.error == null) {
        Box(
            modifier = Modifier
                .background(themeProvider.colors.backgroundLight)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(bottom = getBottomInset())
        ) {
            SimpleLayout(
                visible = true,
                onBack = onBackClicked,
                title = stringResource(R.string.has_one_account_title),
                subtitle = stringResource(R.string.has_one_account_description),
                primaryLabel = stringResource(R.string.back_to_home),
                onPrimaryClick = onBackClicked,
                content = {
                    MainImageBox(
                        themeProvider = themeProvider,
                        environmentManager = environmentManager
                    )
                }
            )
        }
    } else {
        ResponsiveContainer(
            verticalPadding = themeProvider.spacing.xxxSmall,
            bottomPadding = themeProvider.spacing.large + getBottomInset(),
            background = themeProvider.colors.backgroundLight,
        ) {
            // With no accounts, for example after an error that left the list empty, the container
            // renders with no content.
            if (uiState.accounts.isNotEmpty()) {
                AccountListContent(
                    uiState = uiState,
                    selectorItem = selectorItem,
                    themeProvider = themeProvider,
                    onAccountSelected = onAccountSelected,
                    onBackClicked = onBackClicked
                )
            }
        }
    }
}

/**
 * Observes and handles events from the ViewModel, navigating to the appropriate screen
 * or performing the direct action.
 *
 * @param viewModel The ViewModel emitting the events.
 * @param onEvent lambda in charge of performing a navigation.
 */
suspend fun handleEvents(
    viewModel: FromOwnAccountViewModel,
    onEvent: (Screen) -> Unit
) {
    // The when covers all three event types, and each one forwards its navigationTarget unchanged.
    // Any new event type must be added here.
    viewModel.eventFlow.collect { event ->
        when (event) {
            is FromOwnAccountEvent.NavigateToBalance -> {
                onEvent(event.navigationTarget)
            }

            is FromOwnAccountEvent.NavigateToEnterAmount -> {
                onEvent(event.navigationTarget)
            }

            is FromOwnAccountEvent.BackToPreviousScreen -> {
                onEvent(event.navigationTarget)
            }
        }
    }
}

/**
 * Compared with accounts.size to choose the single-account notice over the list.
 */
private const val SINGLE_ACCOUNT = 1
