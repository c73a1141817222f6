/*
 * Sends analytics events for the verify-data step. sendEvent routes two event types to private
 * builders and ignores the rest. Each builder fetches AnalyticsHelper, AliasCBUAnalytics and
 * HomeAnalytics from Koin and sends one property map. The map holds the destinatary type, a
 * transfer-step pair, this object's cbuAliasSaved flag, and the bank name and CBU type. All values
 * are read when the event fires, so those shared objects and cbuAliasSaved must already be set
 * before sendEvent is called.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.analytics2.transferStepPair
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics.AliasCBUAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class VerifyDataAnalytics : KoinComponent {
    /**
     * Reported as CBU_ALIAS_SAVED on both events; it stays false unless a caller sets it first.
     */
    var cbuAliasSaved = false

    fun sendEvent(type: Event) {
        // Any other Event falls to the empty else branch, so nothing is sent.
        when(type) {
            Event.TRANSFER_CBU_ACCOUNT_VALIDATED -> transferCbuAccountValidated(type)
            Event.TRANSFER_DESTINATARY_SELECTED -> transferDestinatarySelected(type)
            else -> {}
        }
    }

    private fun transferCbuAccountValidated(type: Event) {
        // Resolved from Koin on every call rather than kept as fields, so the event reflects
        // whatever state the shared instances hold at that moment.
        val analyticsHelper: AnalyticsHelper = get()
        val aliasCBUAnalytics: AliasCBUAnalytics = get()
        val homeAnalytics: HomeAnalytics = get()

        analyticsHelper.sendEvent(
            event = type,
            properties = mapOf(
                Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
                analyticsHelper.transferStepPair(Key.TRANSFER_INITIATION_STEP.rawValue),
                Key.CBU_ALIAS_SAVED.rawValue to cbuAliasSaved,
                Key.DESTINATION_BANK_NAME.rawValue to aliasCBUAnalytics.destinationBankName,
                Key.CBU_TYPE.rawValue to aliasCBUAnalytics.cbuType
            )
        )
    }

    /**
     * Builds exactly the same properties as transferCbuAccountValidated; only the event passed in
     * differs.
     */
    private fun transferDestinatarySelected(type: Event) {
        val analyticsHelper: AnalyticsHelper = get()
        val aliasCBUAnalytics: AliasCBUAnalytics = get()
        val homeAnalytics: HomeAnalytics = get()

        analyticsHelper.sendEvent(
            event = type,
            properties = mapOf(
                Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
                analyticsHelper.transferStepPair(Key.TRANSFER_INITIATION_STEP.rawValue),
                Key.CBU_ALIAS_SAVED.rawValue to cbuAliasSaved,
                Key.DESTINATION_BANK_NAME.rawValue to aliasCBUAnalytics.destinationBankName,
                Key.CBU_TYPE.rawValue to aliasCBUAnalytics.cbuType
            )
        )
    }
}
