/*
 * Composable function object that draws the loading animation for an account balance. On every
 * invoke it passes the theme provider captured at construction to LoadingAccountBalanceLottie.
 */
package ar.com.velnorex.modo.sdks.design_system.accountselectorlambdas

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.accountselector.LoadingAccountBalanceLottie
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

internal class LoadingAccountBalanceLottieContent(
    val themeProvider: ThemeProvider
): @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        LoadingAccountBalanceLottie(themeProvider)
    }
}
