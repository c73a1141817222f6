/*
 * Holds the arguments for Buttons and composes Buttons with them when invoked, so the contact
 * sheet's button set can be passed around as one object. Analytics, view model and context reach
 * Buttons unchanged. Visibility and navigation stay with the caller through the two callbacks.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.BankContact
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.validatedaliascbu.ValidatedAliasCBU
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.navigation.Screen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.Buttons
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.analytics.ContactBottomSheetAnalytics

public class EditBankContactButtonsContent(
    private val themeProvider: ThemeProvider,
    private val bankContact: BankContact,
    private val validatedAliasCbu: ValidatedAliasCBU?,
    private val analytics: ContactBottomSheetAnalytics,
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val onVisibilityChange: (Boolean) -> Unit,
    private val onNavigate: (Screen) -> Unit,
    private val changedFlags: Int
) {
    /**
     * All values are vals fixed at construction. A different contact or alias needs a new
     * instance; recomposing this one does not pick it up.
     */
    @Composable
    public operator fun invoke() {
        Buttons(
            themeProvider = themeProvider,
            bankContact = bankContact,
            validatedAliasCbu = validatedAliasCbu,
            analytics = analytics,
            viewModel = viewModel,
            context = context,
            onVisibilityChange = onVisibilityChange,
            onNavigate = onNavigate
        )
    }
}
