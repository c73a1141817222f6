/*
 * Captures a label, a click handler, a button type and a theme, and renders them as an
 * ActionButton when invoked, so the button can be passed around as a reusable composable slot.
 */
package ar.com.velnorex.modo.sdks.design_system.extendedlayoutcontent

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.extendedlayout.ActionButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ActionButtonContent(
    private val label: String,
    private val onClick: () -> Unit,
    private val buttonType: ButtonType,
    private val themeProvider: ThemeProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onClick is forwarded without wrapping, so it runs whenever ActionButton calls it.
        ActionButton(
            label = label,
            onClick = onClick,
            buttonType = buttonType,
            themeProvider = themeProvider,
        )
    }
}
