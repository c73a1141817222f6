/*
 * Holds the view model, theme provider, payment data and two callbacks, and when invoked from a
 * composable renders AuthInAppScreen with them passed positionally; onAction reports a Boolean
 * result.
 */
package com.cynorix.main.presentation.authinapp

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import com.cynorix.main.data.model.payments.AuthInAppData

class AuthInAppScreenContent2(
    val viewModel: AuthInAppViewModel,
    val themeProvider: ThemeProvider,
    val authInAppData: AuthInAppData,
    val onAction: (Boolean) -> Unit,
    val onBack: () -> Unit
) {
    @Composable
    operator fun invoke() {
        AuthInAppScreen(
            viewModel,
            themeProvider,
            authInAppData,
            onAction,
            onBack
        )
    }
}
