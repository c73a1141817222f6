/*
 * Builds and sends the analytics events for the screen where a CBU, CVU or alias is entered.
 * sendEvent handles two event kinds and ignores all others. For each event it looks up
 * HomeAnalytics and AnalyticsHelper from Koin and builds a parameter map that always includes the
 * destinatary type and the transfer initiation step. The account-selected event also reports the
 * three mutable fields, so callers must set those before sending it.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.aliasCBU.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.analytics.TransferInitiationType
import ar.com.velnorex.modo.sdks.modo_envios.analytics2.AnalyticsPairHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import app.strings.StringDecoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class AliasCBUAnalytics : KoinComponent {

    /**
     * This field, cbuAliasPasted and cbuType start at default values. Only
     * TRANSFER_CBU_ACCOUNT_SELECTED reads them, so if they are not assigned first, that event
     * carries the defaults.
     */
    var destinationBankName: String = StringDecoder.decode("GZWZ")
    var cbuAliasPasted: Boolean = false
    var cbuType: String = StringDecoder.decode("GZWZ")

    companion object {
        @JvmField
        val CBU_TYPE_ALIAS: String = StringDecoder.decode("GZWt")

        private val CBU_TYPE_CBU: String = StringDecoder.decode("GZWG")
        private val CBU_TYPE_CVU: String = StringDecoder.decode("GZWT")
        private val CVU_REGEX: String = StringDecoder.decode("GZWu")

        // Returns one of two decoded labels, depending on whether the input starts with a decoded
        // prefix. The private CBU, CVU and regex constants above are not read here.
        internal fun getCBUType(value: String): String =
            if (value.startsWith(StringDecoder.decode("GZWD"))) StringDecoder.decode("GZWM")
            else StringDecoder.decode("GZWY")
    }

    fun sendEvent(event: Event) {
        // Any other Event falls into the empty branch, so nothing is sent and no error is raised.
        when (event) {
            Event.TRANSFER_CBU_INPUT_SHOWED -> transferCbuInputShowed(event)
            Event.TRANSFER_CBU_ACCOUNT_SELECTED -> transferCbuAccountSelected(event)

            else -> {}
        }
    }

    private fun transferCbuInputShowed(event: Event) {
        // Koin resolves these dependencies on every call rather than once per instance.
        val homeAnalytics: HomeAnalytics = get()
        val analyticsHelper: AnalyticsHelper = get()

        // The step must be set before the map is built, because the step pair reads its value from
        // the helper and would otherwise report the previous step.
        analyticsHelper.setTransferInitiationStep(TransferInitiationType.NEW_CBU_OR_ALIAS)

        val params = mapOf(
            Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
            AnalyticsPairHelper.transferInitiationStepPair(analyticsHelper, Key.TRANSFER_INITIATION_STEP.rawValue)
        )

        analyticsHelper.sendEvent(event, params)
    }

    private fun transferCbuAccountSelected(event: Event) {
        val homeAnalytics: HomeAnalytics = get()
        val analyticsHelper: AnalyticsHelper = get()

        // Unlike the input-shown event, this one does not set a step, so it reports whatever step
        // the helper already holds.
        val params = mapOf(
            Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
            AnalyticsPairHelper.transferInitiationStepPair(analyticsHelper, Key.TRANSFER_INITIATION_STEP.rawValue),
            Key.CBU_ALIAS_PASTED.rawValue to cbuAliasPasted,
            Key.DESTINATION_BANK_NAME.rawValue to destinationBankName,
            Key.CBU_TYPE.rawValue to cbuType
        )

        analyticsHelper.sendEvent(event, params)
    }
}
