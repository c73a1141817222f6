/*
 * Forwards the theme provider, view model, screen state and context, all captured at construction,
 * to ReloadPhoneContacts when Content is composed. Because the state is fixed per instance,
 * showing a newer state requires a new instance, and the context must stay valid while the content
 * is shown.
 */
package ar.com.velnorex.modo.sdks.modo_envios.home

import android.content.Context
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.HomeViewState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.home.ReloadPhoneContacts

class ReloadPhoneContactsContent(
    private val themeProvider: ThemeProvider,
    private val viewModel: HomeViewModel,
    private val state: HomeViewState,
    private val context: Context
) {
    @Composable
    fun Content() {
        ReloadPhoneContacts(
            themeProvider = themeProvider,
            viewModel = viewModel,
            state = state,
            context = context
        )
    }
}
