/*
 * Click handler for a contact. When the contact is present, it logs the transfer-detail-started
 * event and then asks the navigation callback to open the transfer flow for it. A null contact
 * makes the call do nothing: no event and no navigation.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.analytics.Event
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.TransferNavigation
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics

class ContactSelectAction(
    private val contact: Contact?,
    private val analytics: ContactBottomSheetAnalytics,
    private val onNavigate: (TransferNavigation) -> Unit
) : () -> Unit {
    override fun invoke() {
        contact?.let { savedContact ->
            analytics.sendEvent(Event.TRANSFER_DETAIL_STARTED)
            // The event is sent before navigating. The target is always built with isFrequent
            // false and an empty extras map, whatever the caller passed in.
            onNavigate(
                TransferNavigation.initialize(
                    savedContact,
                    isFrequent = false,
                    extras = emptyMap()
                )
            )
        }
    }
}
