/*
 * Click handler for the max button: it records in analytics that the button was used, then runs
 * the click action.
 */
package ar.com.velnorex.modo.sdks.modo_envios.amount

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.amount.analytics.AmountAnalytics

internal class MaxButtonClickLambda(private val analytics: AmountAnalytics, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The analytics flag is set before onClick, so it is already true while the action runs.
        analytics.setMaxButtonUsed(true)
        onClick()
    }
}
