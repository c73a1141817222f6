/*
 * Prepares the amount screen. If no accounts are held yet it sets the loading flag; otherwise it
 * runs early alerts. It then loads two remote-config durations, watches the accounts delay when
 * the selected account lacks a balance, and finally requests transfer reasons.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import app.strings.StringDecoder

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

import kotlinx.coroutines.flow.update

internal class InitializeAmountScreenSuspend(private val viewModel: AmountViewModel) {
    suspend fun invoke() {
        if (viewModel._uiState.value.accounts.isEmpty()) {
            viewModel._uiState.update { it.copy(isLoadingAccounts = true) }
        } else {
            viewModel.checkEarlyAlerts()
        }

        // Remote config values are in seconds
        viewModel.silentWaitInMilliseconds = viewModel.remoteConfig.getInt(StringDecoder.decode("GM98"), defaultValue = 5).toLong() * 1000
        // With the defaults, the silent wait becomes 5000 ms and the warning visibility 1000 ms.
        // Converting to Long before multiplying keeps large configured values from overflowing
        // Int.
        viewModel.warningVisibilityInMilliseconds = viewModel.remoteConfig.getInt(StringDecoder.decode("GM9H"), defaultValue = 1).toLong() * 1000

        if (viewModel.selectedAccount.value?.balance == null) {
            viewModel.watchGetAccountsDelay()
        }

        viewModel.getTransferReasons()
    }
}
