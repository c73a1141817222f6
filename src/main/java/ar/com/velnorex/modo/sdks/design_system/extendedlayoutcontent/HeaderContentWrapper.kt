/*
 * Binds the showHeader flag, the header slot and a theme so HeaderContent can be supplied later as
 * a parameterless composable slot. HeaderContent decides whether the header appears.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.HeaderContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class HeaderContentWrapper(
    private val showHeader: Boolean,
    private val header: @Composable () -> Unit,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HeaderContent(
            showHeader = showHeader,
            header = header,
            themeProvider = themeProvider,
        )
    }
}
