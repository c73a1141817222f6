/*
 * Sends contact bottom sheet analytics events tagged with a user type. Callers set isUser before
 * calling sendEvent, and each handled event recomputes userType from it. True maps to MODO_CONTACT
 * and false to CBU_CONTACT. Only the contact detail opened and transfer detail started events send
 * anything.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics

import ar.com.velnorex.modo.sdks.modo_envios.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.analytics.Key
import ar.com.velnorex.modo.sdks.modo_envios.analytics.UserType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ContactBottomSheetAnalytics : KoinComponent {

    var isUser = false
    /**
     * Holds its initial value only until the first handled event, which overwrites it.
     */
    var userType = UserType.MODO_CONTACT

    fun sendEvent(event: Event) {
        // Any other event is silently dropped and leaves userType unchanged.
        when (event) {
            Event.CONTACT_DETAIL_OPENED -> contactDetailOpened(event)
            Event.TRANSFER_DETAIL_STARTED -> transferDetailStarted(event)
            else -> {}
        }
    }

    private fun contactDetailOpened(event: Event) {
        val analytics: AnalyticsHelper = get()
        // For example, isUser = false sends the CBU_CONTACT raw value under the USER_TYPE key.
        userType = if (isUser) {
            UserType.MODO_CONTACT
        } else {
            UserType.CBU_CONTACT
        }
        analytics.sendEvent(
            event, mutableMapOf(
                Key.USER_TYPE.rawValue to userType.rawValue
            )
        )
    }

    private fun transferDetailStarted(event: Event) {
        val analytics: AnalyticsHelper = get()
        userType = if (isUser) {
            UserType.MODO_CONTACT
        } else {
            UserType.CBU_CONTACT
        }
        analytics.sendEvent(
            event, mutableMapOf(
                Key.USER_TYPE.rawValue to userType.rawValue
            )
        )
    }
}
