/*
 * Holds a theme, a contact and two callbacks so that a ContactRow can be emitted later by calling
 * this object from composable code, without building a lambda at the call site.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.ContactRow

class ContactRowContent(
    private val themeProvider: ThemeProvider,
    private val contact: Contact,
    private val onClick: (Contact) -> Unit,
    private val onSelected: (Contact) -> Unit,
) {

    /**
     * Arguments are positional, so their order must follow ContactRow's parameters; onClick and
     * onSelected share a type, so swapping them would still compile.
     */
    @Composable
    operator fun invoke(): Unit =
        ContactRow(
            themeProvider,
            contact,
            onClick,
            onSelected,
        )

}
