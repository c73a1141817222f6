package ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.presentation.commons

import ar.com.velnorex.modo.sdks.core.analytics.AnalyticsManager
import ar.com.velnorex.modo.sdks.modo_mapa.features.modo_mapa.domain.model.StoresBody
import app.strings.StringDecoder

/**
 * Builds and sends the map's analytics events; keys and values are held encoded and decoded at
 * runtime.
 */
object AmplitudeEvents {
    private val SDK_MODO_PARAM = StringDecoder.decodeForStrings("GDlm")
    private val MOBILE_PARAM = StringDecoder.decodeForStrings("GDlZ")

    @JvmField
    val BOTTOM_SHEET_CLOSE_OUTSIDE = StringDecoder.decodeForStrings("GDlu")
    @JvmField
    val BOTTOM_SHEET_CLOSE_COLLAPSED = StringDecoder.decodeForStrings("GDlT")
    @JvmField
    val BOTTOM_SHEET_CLOSE_BUTTON = StringDecoder.decodeForStrings("GDlG")

    private fun getAmplitudeParams(
        eventProperties: Map<String, Any> = mapOf()
    ): Map<String, Any> {
        // Copies the input, so neither the caller's map nor the shared default is changed.
        val updatedProperties = eventProperties.toMutableMap()

        // These two fixed entries overwrite any caller value under the same keys.
        updatedProperties["source"] = StringDecoder.decodeForStrings("GDlj")
        updatedProperties[StringDecoder.decodeForStrings("GDlE")] = StringDecoder.decodeForStrings("GDlD")

        return updatedProperties
    }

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

    fun sendFilterEvent(
        analyticsManager: AnalyticsManager,
        mapParams: StoresBody,
        closeBottomSheet: String = StringDecoder.decodeForStrings("GDlM"),
        resetFilters: Boolean = false,
    ) {
        // A null or empty bank or day list is sent as one fixed placeholder value instead of being
        // joined.
        val params = mutableMapOf(
            StringDecoder.decodeForStrings("GDld") to mapParams.applications,
            StringDecoder.decodeForStrings("GDlI") to mapParams.textSearch,
            StringDecoder.decodeForStrings("GDlv") to mapParams.cat.toString(),
            StringDecoder.decodeForStrings("GDlo") to (if (!mapParams.banks.isNullOrEmpty()) mapParams.banks.joinToString(StringDecoder.decodeForStrings("GDlS")) else StringDecoder.decodeForStrings("GDlr")),
            StringDecoder.decodeForStrings("GDlb") to (if (!mapParams.daysOfWeek.isNullOrEmpty()) mapParams.daysOfWeek.joinToString(StringDecoder.decodeForStrings("GDl5")) else StringDecoder.decodeForStrings("GDlr")),
            StringDecoder.decodeForStrings("GDl8") to resetFilters
        )

        // Passing an empty string leaves the close-reason entry out of the event entirely.
        if (closeBottomSheet.isNotEmpty()) {
            params[StringDecoder.decodeForStrings("GDlH")] = closeBottomSheet
        }

        analyticsManager.sendEvent(
            AmplitudeEventName.FILTER_APPLIED.eventName,
            params
        )
    }
}
