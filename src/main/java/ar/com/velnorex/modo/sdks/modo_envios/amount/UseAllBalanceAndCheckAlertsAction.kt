/*
 * Action that applies the full balance and then runs the early alerts.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.AmountViewModel

internal class UseAllBalanceAndCheckAlertsAction(
    private val viewModel: AmountViewModel,
) : () -> Unit {
    override fun invoke() {
        // Order matters: the alerts are checked only after the balance has been applied.
        viewModel.useAllBalance()
        viewModel.checkEarlyAlerts()
    }
}
