/*
 * Holds mutable home-screen analytics state that other code writes before sending events, as the
 * alias/CBU navigation callback does. resetValues restores every field to the defaults it is
 * declared with. sendEvent sends one of three events built from the current fields and drops all
 * others. Because the same state is read by every event, callers reset and then set fields before
 * sending, or stale values from an earlier selection are reported.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.ButtonTappedType
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryType
import ar.com.velnorex.modo.sdks.modo_envios.analytics2.AnalyticsPairHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HomeAnalytics : KoinComponent {

    var destinataryType: DestinataryType = DestinataryType.FREQUENT
    var destinataryHasProfileImage: Boolean = false
    /**
     * A value of -1 is both the initial value and the one restored on reset, and it is sent
     * unchanged when no position has been set.
     */
    var frequentContactPosition: Int = -1
    var buttonType: ButtonTappedType = ButtonTappedType.HOME

    fun resetValues() {
        destinataryHasProfileImage = false
        destinataryType = DestinataryType.FREQUENT
        buttonType = ButtonTappedType.HOME
        frequentContactPosition = -1
    }

    fun sendEvent(event: Event) {
        when (event) {
            Event.TRANSFER_HOME_INTERACTED -> transferHomeInteracted(event)
            Event.TRANSFER_DESTINATARY_SELECTED -> transferDestinatarySelected(event)
            Event.TRANSFER_INTENTION_SHOWED -> transferIntentionShowed(event)
            else -> {}
        }
    }

    /**
     * Adds the button type only when its raw value is non-empty, so an empty value leaves the key
     * out entirely.
     */
    private fun addButtonTypeProperty(properties: MutableMap<String, Any>) {
        if (buttonType.rawValue.isNotEmpty()) {
            properties.putAll(
                mapOf(
                    Key.BUTTON_TYPE.rawValue to buttonType.rawValue
                )
            )
        }
    }

    /**
     * Unlike the other two events, this one sends the button type even when its raw value is empty
     * and includes no destinatary fields.
     */
    private fun transferHomeInteracted(event: Event) {
        val analytics: AnalyticsHelper = get()
        analytics.sendEvent(
            event = event,
            properties = mapOf(Key.BUTTON_TYPE.rawValue to buttonType.rawValue)
        )
    }

    private fun transferDestinatarySelected(event: Event) {
        val analytics: AnalyticsHelper = get()
        // The transfer step entry comes from AnalyticsPairHelper, keyed by
        // TRANSFER_INITIATION_STEP and computed with the same analytics helper.
        val properties: MutableMap<String, Any> = mutableMapOf(
            Key.DESTINATARY_TYPE.rawValue to destinataryType.rawValue,
            Key.DESTINATARY_HAS_PROFILE_IMAGE.rawValue to destinataryHasProfileImage,
            Key.FREQUENT_CONTACT_POSITION.rawValue to frequentContactPosition,
            AnalyticsPairHelper.transferStepPair(analytics, Key.TRANSFER_INITIATION_STEP.rawValue)
        )
        addButtonTypeProperty(properties)
        analytics.sendEvent(
            event = event,
            properties = properties
        )
    }

    private fun transferIntentionShowed(event: Event) {
        val analytics: AnalyticsHelper = get()
        // Same as the destinatary selected properties, but without the frequent contact position.
        val properties: MutableMap<String, Any> = mutableMapOf(
            Key.DESTINATARY_TYPE.rawValue to destinataryType.rawValue,
            Key.DESTINATARY_HAS_PROFILE_IMAGE.rawValue to destinataryHasProfileImage,
            AnalyticsPairHelper.transferStepPair(analytics, Key.TRANSFER_INITIATION_STEP.rawValue)
        )
        addButtonTypeProperty(properties)
        analytics.sendEvent(
            event = event,
            properties = properties
        )
    }
}
