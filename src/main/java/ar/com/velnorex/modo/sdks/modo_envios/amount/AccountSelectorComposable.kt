/*
 * Composable that reads the current amount-screen state and the view model's selected account. It
 * wraps the parent's selection callback in a remembered AccountSelectorLambda, then hands all of
 * these, plus the tooltip-expanded flag, to AccountSelector.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AccountSelector
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewState

/**
 * AccountSelector wrapper — passes viewModel data to the account selector.
 */
@Composable
internal fun AccountSelectorComposable(
    viewModel: AmountViewModel,
    tooltipExpanded: MutableState<Boolean>,
    selectAccount: (Boolean) -> Unit,
    uiState: State<AmountViewState>,
) {
    val state = uiState.value
    val selectedAccount = viewModel.selectedAccount.value
    // Keyed on selectAccount, so the wrapper object is rebuilt only when the parent passes a
    // different callback.
    val onSelectAccount = remember(selectAccount) { AccountSelectorLambda(selectAccount) }
    AccountSelector(
        state,
        selectedAccount,
        tooltipExpanded,
        onSelectAccount,
    )
}
