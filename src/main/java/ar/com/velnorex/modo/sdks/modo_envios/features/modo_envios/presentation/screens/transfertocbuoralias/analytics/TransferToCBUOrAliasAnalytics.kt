/*
 * Records in analytics which transfer-initiation step a CBU or alias transfer starts at, choosing
 * the step from whether a CBU or alias was supplied.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfertocbuoralias.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.TransferInitiationType

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class TransferToCBUOrAliasAnalytics : KoinComponent {

    /**
     * Null or whitespace-only input maps to NEW_CBU_OR_ALIAS, and any other text maps to AMOUNT,
     * so calling with no argument reports a fresh entry.
     */
    fun setTransferInitiationStep(cbuOrAlias: String? = null) {
        get<AnalyticsHelper>().setTransferInitiationStep(
            if (cbuOrAlias.isNullOrBlank()) {
                TransferInitiationType.NEW_CBU_OR_ALIAS
            } else {
                TransferInitiationType.AMOUNT
            },
        )
    }
}
