/*
 * Wraps a bank contact as a no-argument callback that first closes the open sheet and then
 * navigates to that contact's nickname screen.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

internal class ContactSelectedAction(
    private val onDismiss: (Boolean?) -> Unit,
    private val onSelect: (Screen) -> Unit,
    private val contact: BankContact,
) : () -> Unit {
    override operator fun invoke() {
        onDismiss(false)
        // The nickname screen is keyed by the contact id and gets the contact's nickname as its
        // name.
        onSelect(
            Screen.Nickname(
                id = contact.id,
                name = contact.nickname,
            ),
        )
    }
}
