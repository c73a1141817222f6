/*
 * Renders the extended layout's three sections in a fixed order: header, then center, then footer.
 * The showHeader flag and the header slot go only to HeaderContent. The data feeds both
 * CenterContent and FooterContent, and the theme provider is shared by all three.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.CenterContent
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ExtendedData
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.FooterContent
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.HeaderContent
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ExtendedLayoutBody(
    private val showHeader: Boolean,
    private val header: @Composable () -> Unit,
    private val themeProvider: ThemeProvider,
    private val data: ExtendedData,
) : @Composable () -> Unit {
    /**
     * The three sections are emitted with no container of their own, so the layout that invokes
     * this body decides how they are arranged.
     */
    @Composable
    override fun invoke() {
        // Header Slot
        HeaderContent(
            showHeader = showHeader,
            header = header,
            themeProvider = themeProvider,
        )

        // Center Content
        CenterContent(
            data = data,
            themeProvider = themeProvider,
        )

        // Footer Content
        FooterContent(data = data, themeProvider = themeProvider)
    }
}
