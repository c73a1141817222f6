/*
 * Captures the header flag, the header slot, the data and the theme, and renders the full
 * ExtendedLayout from them when invoked as a composable.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedData
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedLayout
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ExtendedLayoutContent(
    private val showHeader: Boolean,
    private val header: @Composable () -> Unit,
    private val data: ExtendedData,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // ExtendedLayoutBody emits the sections directly, but this class hands the whole
        // arrangement to ExtendedLayout.
        ExtendedLayout(
            showHeader = showHeader,
            header = header,
            data = data,
            themeProvider = themeProvider,
        )
    }
}
