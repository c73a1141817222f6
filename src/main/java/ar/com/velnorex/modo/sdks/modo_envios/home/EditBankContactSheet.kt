/*
 * Composable that shows a bank contact together with its validated alias or CBU by handing
 * everything to ItemsInfo, with no state or logic of its own.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ItemsInfo

@Composable
internal fun EditBankContactSheet(
    themeProvider: ThemeProvider,
    contact: BankContact,
    cbu: ValidatedAliasCBU,
    onEdit: (BankContact?) -> Unit,
    onSave: (String?) -> Unit,
) {
    // The callbacks are renamed on the way through: onEdit becomes editContact and onSave becomes
    // saveContact, and both accept null.
    ItemsInfo(
        themeProvider = themeProvider,
        contact = contact,
        cbu = cbu,
        editContact = onEdit,
        saveContact = onSave
    )
}
