/*
 * Holds a theme provider and a composable content lambda, and hands both to FullScreenContainer
 * when invoked within composition.
 */
package ar.com.velnorex.modo.sdks.transporte.payment

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.payment.FullScreenContainer

class FullScreenContainerLambda(
    private val themeProvider: ThemeProvider,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        FullScreenContainer(themeProvider, content)
    }
}
