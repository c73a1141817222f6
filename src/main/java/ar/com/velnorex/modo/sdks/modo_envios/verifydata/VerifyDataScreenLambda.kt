/*
 * Stores the theme provider, the view model, the back callback and the event callback so that
 * VerifyDataScreen can be composed later through Content.
 */
package ar.com.velnorex.modo.sdks.modo_envios.verifydata

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataScreen
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.verifyData.VerifyDataViewModel

private class VerifyDataScreenLambda(
    private val themeProvider: ThemeProvider,
    private val viewModel: VerifyDataViewModel,
    private val onBack: () -> Unit,
    private val onEvent: (Any?) -> Unit
) {
    @Composable
    fun Content() {
        // Every composition of Content passes the same four values by name, because the fields are
        // fixed when the object is constructed.
        VerifyDataScreen(
            themeProvider = themeProvider,
            viewModel = viewModel,
            onBack = onBack,
            onEvent = onEvent
        )
    }
}
