/*
 * Wraps a Contact, a click callback and HomeAnalytics in a composable lambda object that renders a
 * ContactRow for that contact.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.ContactRow

class ContactRowContent2(
    val contact: Contact,
    val changedFlags: Int,
    val onClick: (Contact) -> Unit,
    val analytics: HomeAnalytics
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ContactRow(
            contact = contact,
            onClick = TransferContactHandler(onClick, analytics)
        )
    }

}
