/*
 * Opens the transfer history for one contact through the given navigation callback.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

internal class OpenTransferHistoryLambda(
    private val contact: Contact?,
    private val onNavigate: (Screen) -> Unit
) : () -> Unit {
    override fun invoke() {
        // If the contact is null, nothing happens and the callback is not called.
        contact?.let { onNavigate(Screen.TransferHistory(it)) }
    }
}
