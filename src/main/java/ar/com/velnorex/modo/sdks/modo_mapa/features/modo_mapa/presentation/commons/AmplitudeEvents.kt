/*
 * Sends analytics events through AnalyticsManager. sendEvent first merges a fixed set of extra
 * properties into the caller's map. sendFilterEvent builds its own property map from a StoresBody
 * and sends it directly, without passing through getAmplitudeParams. Event names and keys come
 * from StringDecoder at runtime.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.StoresBody
import app.strings.StringDecoder

object AmplitudeEvents {
    private val SDK_MODO_PARAM = StringDecoder.decode("GDlm")
    private val MOBILE_PARAM = StringDecoder.decode("GDlZ")

    @JvmField
    val BOTTOM_SHEET_CLOSE_OUTSIDE = StringDecoder.decode("GDlu")
    @JvmField
    val BOTTOM_SHEET_CLOSE_COLLAPSED = StringDecoder.decode("GDlT")
    @JvmField
    val BOTTOM_SHEET_CLOSE_BUTTON = StringDecoder.decode("GDlG")

    /**
     * Copies the caller's map into a mutable map before adding keys, so the caller's map is
     * untouched. If the caller already set either fixed key, the fixed value overwrites it.
     */
    private fun getAmplitudeParams(
        eventProperties: Map<String, Any> = mapOf()
    ): Map<String, Any> {
        val updatedProperties = eventProperties.toMutableMap()

        updatedProperties["source"] = StringDecoder.decode("GDlj")
        updatedProperties[StringDecoder.decode("GDlE")] = StringDecoder.decode("GDlD")

        return updatedProperties
    }

    /**
     * Use this for generic events: the properties reach the manager only after the fixed keys are
     * added.
     */
    fun sendEvent(
        analyticsManager: AnalyticsManager,
        eventName: String,
        eventProperties: Map<String, Any> = mapOf(),
    ) {
        analyticsManager.sendEvent(
            eventName = eventName,
            eventProperties = getAmplitudeParams(eventProperties),
        )
    }

    /**
     * The event name is always FILTER_APPLIED. The other arguments only change the properties:
     * closeBottomSheet says how the sheet was closed, and resetFilters is recorded as a boolean.
     */
    fun sendFilterEvent(
        analyticsManager: AnalyticsManager,
        mapParams: StoresBody,
        closeBottomSheet: String = StringDecoder.decode("GDlM"),
        resetFilters: Boolean = false,
    ) {
        val params = mutableMapOf(
            StringDecoder.decode("GDld") to mapParams.applications,
            StringDecoder.decode("GDlI") to mapParams.textSearch,
            StringDecoder.decode("GDlv") to mapParams.cat.toString(),
            StringDecoder.decode("GDlo") to (if (!mapParams.banks.isNullOrEmpty()) mapParams.banks.joinToString(StringDecoder.decode("GDlS")) else StringDecoder.decode("GDlr")),
            StringDecoder.decode("GDlb") to (if (!mapParams.daysOfWeek.isNullOrEmpty()) mapParams.daysOfWeek.joinToString(StringDecoder.decode("GDl5")) else StringDecoder.decode("GDlr")),
            StringDecoder.decode("GDl8") to resetFilters
        )

        // An empty string leaves the bottom-sheet key out of the event entirely, rather than
        // sending it empty.
        if (closeBottomSheet.isNotEmpty()) {
            params[StringDecoder.decode("GDlH")] = closeBottomSheet
        }

        analyticsManager.sendEvent(
            AmplitudeEventName.FILTER_APPLIED.eventName,
            params
        )
    }
}
