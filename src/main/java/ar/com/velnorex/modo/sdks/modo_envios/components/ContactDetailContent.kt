/*
 * Packages a modifier, a Contact and a theme provider into a composable lambda object that renders
 * ContactDetail for that contact.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.components.ContactDetail

class ContactDetailContent(
    val modifier: Modifier,
    val contact: Contact,
    val themeProvider: ThemeProvider,
    val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The modifier supplied at construction is forwarded as is, so layout and sizing stay
        // under the caller's control.
        ContactDetail(
            modifier = modifier,
            contact = contact,
            themeProvider = themeProvider
        )
    }

}
