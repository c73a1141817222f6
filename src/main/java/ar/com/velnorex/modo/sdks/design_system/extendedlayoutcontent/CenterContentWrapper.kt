/*
 * Binds an ExtendedData and a theme provider so the extended layout's CenterContent can be
 * supplied later as a parameterless composable slot. Nothing is drawn around it.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedData
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.CenterContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class CenterContentWrapper(
    private val data: ExtendedData,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CenterContent(
            data = data,
            themeProvider = themeProvider,
        )
    }
}
