/*
 * Action that rebuilds the tooltip part of the UI state from the currently selected account,
 * inside one update of the state flow.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import app.strings.StringDecoder

import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

import kotlinx.coroutines.flow.update

internal class RefreshTooltipStateAction(private val viewModel: AmountViewModel) : () -> Unit {
    override fun invoke() {
        // update may rerun this lambda if another writer changes the state first, so the selected
        // account is read inside it.
        viewModel._uiState.update { state ->
            val account = viewModel.selectedAccount.value
            if (account != null) {
                val errorType = StringDecoder.decode("GM9j")
                // Hides the alert and clears tooltipType. The variant is ErrorLight only when the
                // account tooltip's type equals the decoded error type; otherwise it is
                // WarningLight, including when the account has no tooltip.
                state.copy(
                    showAlert = false,
                    tooltipText = account.tooltip?.text,
                    tooltipType = null,
                    isContinueEnabled = account.tooltip?.type == errorType ||
                        !viewModel.isValidAmount() || !state.isLoadingAccounts,
                    tooltipVariant = if (account.tooltip?.type == errorType)
                        TooltipVariants.ErrorLight
                    else
                        TooltipVariants.WarningLight,
                )
            } else {
                // With no selected account the state is returned as is, so the update changes
                // nothing.
                state
            }
        }
    }
}
