/*
 * Binds a title and a theme into a composable lambda that draws OperationDetailIcon with them; the
 * title is passed through as given.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.OperationDetailIcon

internal class OperationDetailIconContent(
    private val title: String,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        OperationDetailIcon(
            title = title,
            theme = theme
        )
    }
}
