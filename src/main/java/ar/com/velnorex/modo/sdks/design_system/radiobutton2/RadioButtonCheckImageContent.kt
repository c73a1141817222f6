/*
 * Composable that draws only CheckImage with the given theme; unlike the icon variant, it takes no
 * checked state.
 */
package ar.com.velnorex.modo.sdks.design_system.radiobutton2

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.radiobuttoncheckicon.CheckImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun RadioButtonCheckImageContent(
    themeProvider: ThemeProvider
) {
    CheckImage(themeProvider)
}
