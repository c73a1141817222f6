/*
 * Builds and sends the analytics events of the destination own account screen through an
 * AnalyticsHelper fetched from Koin. Each send resolves the helper, FromOwnAccountAnalytics and
 * HomeAnalytics at call time. Because of this, the destination type and origin favourite flag are
 * read as they stand at that moment. The only state held here is toAccountIsFavourite, which
 * callers set before sending. sendEvent routes three known events to their builders and ignores
 * every other event.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.toownaccount.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.analytics2.AnalyticsPairHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.fromownaccount.analytics.FromOwnAccountAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class ToOwnAccountAnalytics : KoinComponent {

    /**
     * Stays false until a caller sets it, and it keeps the last value set between events.
     */
    var toAccountIsFavourite = false

    private fun toAccountScreenShowed(event: Event) {
        val helper = get<AnalyticsHelper<Map<String, *>, Map<String, String>>>()
        val fromOwnAccountAnalytics = get<FromOwnAccountAnalytics>()
        val homeAnalytics = get<HomeAnalytics>()
        // This payload has no destination favourite key, so the screen-shown event does not depend
        // on toAccountIsFavourite.
        helper.sendEvent(
            event,
            mapOf(
                Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
                AnalyticsPairHelper.transferStepPair(
                    helper,
                    Key.TRANSFER_INITIATION_STEP.rawValue
                ),
                Key.FROM_ACCOUNT_IS_FAVOURITE.rawValue to fromOwnAccountAnalytics.fromAccountIsFavourite
            )
        )
    }

    private fun toAccountSelected(event: Event) {
        val helper = get<AnalyticsHelper<Map<String, *>, Map<String, String>>>()
        val fromOwnAccountAnalytics = get<FromOwnAccountAnalytics>()
        val homeAnalytics = get<HomeAnalytics>()
        // Adds the destination favourite flag to the same keys used by the screen-shown event.
        helper.sendEvent(
            event,
            mapOf(
                Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
                AnalyticsPairHelper.transferStepPair(
                    helper,
                    Key.TRANSFER_INITIATION_STEP.rawValue
                ),
                Key.FROM_ACCOUNT_IS_FAVOURITE.rawValue to fromOwnAccountAnalytics.fromAccountIsFavourite,
                Key.TO_ACCOUNT_IS_FAVOURITE.rawValue to toAccountIsFavourite
            )
        )
    }

    private fun transferDestinatarySelected(event: Event) {
        val helper = get<AnalyticsHelper<Map<String, *>, Map<String, String>>>()
        val fromOwnAccountAnalytics = get<FromOwnAccountAnalytics>()
        val homeAnalytics = get<HomeAnalytics>()
        // Builds the same map as toAccountSelected, so the two events differ only in the event
        // value passed to the helper.
        helper.sendEvent(
            event,
            mapOf(
                Key.DESTINATARY_TYPE.rawValue to homeAnalytics.destinataryType.rawValue,
                AnalyticsPairHelper.transferStepPair(
                    helper,
                    Key.TRANSFER_INITIATION_STEP.rawValue
                ),
                Key.FROM_ACCOUNT_IS_FAVOURITE.rawValue to fromOwnAccountAnalytics.fromAccountIsFavourite,
                Key.TO_ACCOUNT_IS_FAVOURITE.rawValue to toAccountIsFavourite
            )
        )
    }

    fun sendEvent(event: Event) {
        // Any other event falls to the empty else branch and is dropped without sending anything.
        when (event) {
            Event.TO_ACCOUNT_SCREEN_SHOWED -> toAccountScreenShowed(event)
            Event.TO_ACCOUNT_SELECTED -> toAccountSelected(event)
            Event.TRANSFER_DESTINATARY_SELECTED -> transferDestinatarySelected(event)
            else -> {}
        }
    }
}
