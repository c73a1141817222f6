/*
 * Binds a DoubleMethod and a theme into a composable lambda that draws FakeSpacer for that method;
 * the whole model is passed on, not a precomputed size, and nothing is derived here.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.DoubleMethod
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.FakeSpacer

internal class FakeSpacerContent(
    private val method: DoubleMethod,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FakeSpacer(
            method = method,
            theme = theme
        )
    }
}
