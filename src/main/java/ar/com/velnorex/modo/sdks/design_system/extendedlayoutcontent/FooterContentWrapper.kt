/*
 * Binds data and a theme so the extended layout's FooterContent can be supplied later as a
 * parameterless composable slot. Nothing is added around the footer.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedData
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.FooterContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class FooterContentWrapper(
    private val data: ExtendedData,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FooterContent(
            data = data,
            themeProvider = themeProvider,
        )
    }
}
