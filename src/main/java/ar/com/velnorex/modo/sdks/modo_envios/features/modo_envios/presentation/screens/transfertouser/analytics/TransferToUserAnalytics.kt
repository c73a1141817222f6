/*
 * Records which step a transfer starts from: NEW_PHONE when there is no usable phone number,
 * AMOUNT otherwise.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertouser.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.TransferInitiationType

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TransferToUserAnalytics : KoinComponent {
    fun setTransferInitiationStep(phoneNumber: String? = null) {
        // The helper is fetched from Koin on every call instead of being stored in a field.
        val analytics = get<AnalyticsHelper>()

        analytics.setTransferInitiationStep(
            if (phoneNumber.isNullOrBlank()) {
                TransferInitiationType.NEW_PHONE
            } else {
                TransferInitiationType.AMOUNT
            },
        )
    }
}
