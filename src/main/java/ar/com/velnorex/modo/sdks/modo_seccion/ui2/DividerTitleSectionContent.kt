/*
 * Keeps the title, action and theme as constructor state and passes them unchanged to
 * DividerTitleSectionMODO when Content composes. The drawing itself is done by that deprecable
 * component.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui2

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.design_system.components.dividertitle.DividerTitleAction
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.deprecablecomponents.DividerTitleSectionMODO

/** Contenido Compose que dibuja el divisor con título y acción. */
class DividerTitleSectionContent(
    private val title: String,
    private val action: DividerTitleAction,
    private val theme: ThemeProvider,
) {

    @Composable
    fun Content() {
        DividerTitleSectionMODO(title, action, theme)
    }
}
