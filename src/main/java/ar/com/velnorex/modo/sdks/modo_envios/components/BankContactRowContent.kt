/*
 * Packages the inputs of a BankContactRow into a composable lambda object. Invoking it renders the
 * row for the stored contact, styled by the theme provider and wired to the select and action
 * callbacks.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.BankContactRow

class BankContactRowContent(
    val themeProvider: ThemeProvider,
    val contact: BankContact,
    val onSelect: (BankContact) -> Unit,
    val onAction: (BankContact) -> Unit,
    val changedFlags: Int,
    val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The contact and both callbacks pass through unchanged, so whichever callback the row
        // fires receives the same BankContact held here.
        BankContactRow(
            themeProvider = themeProvider,
            contact = contact,
            onSelect = onSelect,
            onAction = onAction
        )
    }

}
