/*
 * Captures only a theme so that the preview checkbox button can be passed around as a
 * parameterless composable.
 */
package ar.com.velnorex.modo.sdks.design_system.checkboxbutton

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.checkboxbutton.PreviewCheckboxButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Composable lambda that calls [PreviewCheckboxButton] with the captured theme.
 */
internal class PreviewCheckboxButtonComposable(private val theme: ThemeProvider) :
    @Composable () -> Unit {
    /**
     * Each call renders the preview with the theme fixed at construction.
     */
    @Composable
    override fun invoke() = PreviewCheckboxButton(theme)
}
