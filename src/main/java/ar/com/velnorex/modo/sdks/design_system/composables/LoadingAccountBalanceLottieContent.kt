/*
 * Slot content that shows LoadingAccountBalanceLottie, with its ThemeProvider resolved from Koin
 * through get() during composition rather than passed in.
 */
package ar.com.velnorex.modo.sdks.design_system.composables

import org.koin.androidx.compose.get
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.LoadingAccountBalanceLottie

internal class LoadingAccountBalanceLottieContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadingAccountBalanceLottie(themeProvider = get())
    }
}
