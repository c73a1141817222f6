/*
 * Packages a Contact, a theme and two contact callbacks into a composable lambda object. Invoking
 * it renders the Actions component for that contact.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.Actions

class ContactActionsContent(
    val themeProvider: ThemeProvider,
    val contact: Contact,
    val onPrimaryAction: (Contact) -> Unit,
    val onSecondaryAction: (Contact) -> Unit,
    val changedFlags: Int,
    val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both callbacks are handed over as they are. Each still takes a Contact, so the callers
        // receive the same contact stored in this object.
        Actions(
            themeProvider = themeProvider,
            contact = contact,
            onPrimaryAction = onPrimaryAction,
            onSecondaryAction = onSecondaryAction
        )
    }

}
