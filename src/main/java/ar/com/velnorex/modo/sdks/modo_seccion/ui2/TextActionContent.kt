/*
 * Holds a divider-title action and theme and hands both to the TextAction composable whenever
 * Content composes. It adds no layout or behaviour of its own.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui2

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.deprecablecomponents.TextAction

/** Contenido Compose que dibuja la acción de texto del divisor. */
class TextActionContent(
    private val action: DividerTitleAction,
    private val theme: ThemeProvider,
) {

    @Composable
    fun Content() {
        TextAction(action, theme)
    }
}
