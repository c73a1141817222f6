/*
 * Holds a theme provider and one contact from construction and renders them through ItemsInfo when
 * Content is composed, so showing a different contact needs a new instance.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ItemsInfo

class ContactItemsInfoContent(
    private val themeProvider: ThemeProvider,
    private val contact: Contact
) {
    @Composable
    fun Content() {
        ItemsInfo(
            themeProvider = themeProvider,
            contact = contact
        )
    }
}
