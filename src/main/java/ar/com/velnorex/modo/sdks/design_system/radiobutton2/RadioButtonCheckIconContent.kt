/*
 * Composable that hands the checked flag and theme straight to RadioButtonCheckIcon, so its whole
 * appearance comes from that component.
 */
package ar.com.velnorex.modo.sdks.design_system.radiobutton2

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.radiobuttoncheckicon.RadioButtonCheckIcon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
internal fun RadioButtonCheckIconContent(
    checked: Boolean,
    themeProvider: ThemeProvider
) {
    RadioButtonCheckIcon(
        checked,
        themeProvider
    )
}
