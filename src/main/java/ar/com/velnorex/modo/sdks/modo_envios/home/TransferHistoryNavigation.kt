/*
 * Click action that hides the sheet and then opens the transfer history screen for a contact and
 * its validated alias or CBU. Navigation happens only when both values are non-null. Otherwise the
 * click just closes the sheet.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen

internal class TransferHistoryNavigation(
    private val onSheetVisibilityChange: (Boolean) -> Unit,
    private val bankContact: BankContact?,
    private val aliasCbu: ValidatedAliasCBU?,
    private val onNavigate: (Screen) -> Unit
): () -> Unit {
    override fun invoke() {
        onSheetVisibilityChange(false)
        bankContact?.let {
            // Inside this block, it is the alias, shadowing the contact's it. The contact is
            // therefore passed by its property name.
            aliasCbu?.let {
                onNavigate(
                    Screen.TransferHistory(
                        validatedAliasCBU = it,
                        bankContact = bankContact
                    )
                )
            }
        }
    }
}
