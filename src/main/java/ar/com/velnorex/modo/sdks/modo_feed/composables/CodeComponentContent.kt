/*
 * Holds a Code model, a modifier and a theme, and when invoked as a composable lambda renders
 * CodeComponent with exactly those values; nothing is computed here, and every argument is
 * forwarded unchanged.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Code
import ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components.CodeComponent

internal class CodeComponentContent(
    private val code: Code,
    private val modifier: Modifier,
    private val theme: ThemeProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CodeComponent(
            code = code,
            modifier = modifier,
            theme = theme
        )
    }
}
