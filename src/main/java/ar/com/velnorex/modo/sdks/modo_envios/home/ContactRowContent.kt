/*
 * Renders one contact row and wires its two callbacks. A click goes through
 * ContactTransferClickHandler, which runs the contact through initTransfer with the analytics
 * before calling onClick. A selection goes through PhoneContactSelectHandler, which stores the
 * contact in the view model and then calls onSelected with true.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.HomeAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.ContactRow

class ContactRowContent(
    private val contact: Contact,
    private val onClick: (Contact) -> Unit,
    private val analytics: HomeAnalytics,
    private val viewModel: HomeViewModel,
    private val onSelected: (Boolean) -> Unit
) {
    @Composable
    fun Content() {
        ContactRow(
            contact = contact,
            onClick = ContactTransferClickHandler(onClick, analytics),
            onSelected = PhoneContactSelectHandler(viewModel, onSelected)
        )
    }
}
