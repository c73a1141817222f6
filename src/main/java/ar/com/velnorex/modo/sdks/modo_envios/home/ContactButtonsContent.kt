/*
 * Wraps the Buttons composable in a class that is itself a composable lambda. A caller supplies
 * the theme, contact, analytics and navigation callback once, then passes the object to any slot
 * typed @Composable () -> Unit.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.TransferNavigation
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.Buttons
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics

class ContactButtonsContent(
    private val themeProvider: ThemeProvider,
    private val contact: Contact,
    private val analytics: ContactBottomSheetAnalytics,
    private val onNavigate: (TransferNavigation) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each call forwards the four constructor values unchanged, so every recomposition uses
        // what this instance captured.
        Buttons(themeProvider, contact, analytics, onNavigate)
    }
}
