/*
 * Stores a DoubleMethod model, a modifier and a theme, and when invoked as a composable lambda
 * draws DoubleMethodComponent with them unchanged, so the caller can build the content once and
 * pass it to a slot taking @Composable () -> Unit.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.DoubleMethod
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.DoubleMethodComponent

internal class DoubleMethodContent(
    private val doubleMethod: DoubleMethod,
    private val modifier: Modifier,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DoubleMethodComponent(
            doubleMethod = doubleMethod,
            modifier = modifier,
            theme = theme
        )
    }
}
