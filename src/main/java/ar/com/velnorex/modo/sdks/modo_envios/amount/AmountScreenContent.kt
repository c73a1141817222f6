/*
 * Renders the amount screen by placing the scaffold content inside a tooltip container driven by
 * the current amount state. The constructor captures the state holders, callbacks and view model
 * once. Each run of the composable invoke reads amountState, passes every captured value unchanged
 * to AmountScaffoldContent and calls the composable it returns at once.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.ContainerWithTooltip
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.AccountsState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.UiState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

class AmountScreenContent(
    private val amountState: State<AmountState>,
    private val onBackClick: () -> Unit,
    private val changedFlags: Int,
    private val viewModel: AmountViewModel,
    private val messageState: MutableState<String>,
    private val onMessageChange: (String) -> Unit,
    private val themeProvider: ThemeProvider,
    private val uiState: State<UiState>,
    private val accountsState: State<AccountsState>,
    private val onSubmit: (String) -> Unit,
    private val analytics: AmountAnalytics,
    private val onNavigate: (NavigationData) -> Unit,
    private val onDismiss: (Any?) -> Unit
) {
    @Composable
    @Suppress("FunctionName")
    operator fun invoke() {
        // Reading .value inside a composable subscribes this scope to amountState, so a change to
        // the tooltip message or variant causes recomposition.
        val state = amountState.value
        ContainerWithTooltip(
            tooltipMessage = state.tooltipMessage,
            tooltipVariant = state.tooltipVariant
        ) {
            // A new AmountScaffoldContent is built on every recomposition and invoked immediately.
            // The State holder is passed rather than the snapshot taken above, so the scaffold
            // reads the current value itself.
            AmountScaffoldContent(
                onBackClick = onBackClick,
                changedFlags = changedFlags,
                viewModel = viewModel,
                messageState = messageState,
                onMessageChange = onMessageChange,
                amountState = amountState,
                themeProvider = themeProvider,
                uiState = uiState,
                accountsState = accountsState,
                onSubmit = onSubmit,
                analytics = analytics,
                onNavigate = onNavigate,
                onDismiss = onDismiss
            )()
        }
    }
}
