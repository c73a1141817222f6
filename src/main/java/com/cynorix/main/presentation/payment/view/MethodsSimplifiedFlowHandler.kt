/*
 * Records the simplified-flow flag in analytics and, when it is set, loads installments and
 * interest rates and then goes straight from methods to confirm.
 */
package com.cynorix.main.presentation.payment.view

import app.strings.StringDecoder
import com.cynorix.main.data.helper.AnalyticsHelper

/**
 * Simplified-flow toggle handler: when enabled, chains the installments/interest-rates load and
 * navigates straight to confirm; otherwise logs an analytics event.
 */
internal class MethodsSimplifiedFlowHandler(private val fragment: PaymentMethodsFragment) : (Boolean) -> Unit {
    override fun invoke(isSimplifiedFlowActive: Boolean) {
        // The flag is stored before branching, so it is recorded whichever branch runs.
        AnalyticsHelper.eventProperty.isPaymentSimplifiedFlow = isSimplifiedFlowActive
        if (isSimplifiedFlowActive) {
            fragment.loadInstallmentsAndInterestRatesInSimplifiedFlow()
            // Loyalty is set on the directions only when the argument holds one; otherwise the
            // directions go unchanged.
            fragment.navigate(
                PaymentMethodsFragmentDirections.actionFragmentMethodsToFragmentConfirm(
                    fragment.safeArgs.payment
                ).let { directions ->
                    fragment.safeArgs.loyalty?.let { directions.setLoyalty(it) } ?: directions
                }
            )
        } else {
            AnalyticsHelper.logEventByName(StringDecoder.decode("Gs7Y9"))
        }
    }
}
