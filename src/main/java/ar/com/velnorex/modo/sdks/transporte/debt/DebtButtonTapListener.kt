/*
 * Wraps the debt call-to-action callback so that each tap first logs a button-tapped event with
 * the bank data and then runs onTap.
 */
package ar.com.velnorex.modo.sdks.transporte.debt

import ar.com.velnorex.modo.sdks.transporte.commons.UiState
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.DebtEvent
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.debt.DebtAnalyticsMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.DebtModel

class DebtButtonTapListener(
    private val analyticsHelper: AnalyticsHelper,
    private val uiState: UiState,
    private val onTap: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Logging comes before onTap, and uiState must be Success carrying a DebtModel, or the
        // cast throws before onTap is reached.
        analyticsHelper.log(
            DebtEvent.DEBT_BUTTON_TAPPED,
            DebtAnalyticsMapper.mapDebtButtonTapped(((uiState as UiState.Success).data as DebtModel).bankData),
        )
        onTap()
    }
}
