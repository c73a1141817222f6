/*
 * Holds the frequent contacts, the theme and the click handler so that FrequentContacts can be
 * emitted later by invoking this object from composable code.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.FrequentContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.FrequentContacts

class FrequentContactsContent(
    private val contacts: List<FrequentContact>,
    private val themeProvider: ThemeProvider,
    private val onContactClick: (FrequentContact, Int) -> Unit,
) {

    /**
     * The expression body returns FrequentContacts' Unit, and the arguments must follow that
     * function's parameter order.
     */
    @Composable
    operator fun invoke(): Unit =
        FrequentContacts(
            contacts,
            themeProvider,
            onContactClick,
        )

}
