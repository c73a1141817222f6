/*
 * Captures every argument that TertiaryButton needs inside a composable function object, so the
 * call can be stored or passed on as content. Invoking it composes TertiaryButton with exactly the
 * captured values. Because the fields are fixed at construction, changing text, enabled, loading
 * or any other input needs a new instance.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.FontSizes
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.TertiaryButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class TertiaryButtonContent(
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val iconRes: Int?,
    private val text: String,
    private val enabled: Boolean,
    private val fullWidth: Boolean,
    private val variant: MainButtonVariants,
    private val themeProvider: ThemeProvider,
    private val fontSizes: FontSizes,
    private val loading: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The stored variant is passed under the parameter name variants. The other values are
        // passed through unchanged.
        TertiaryButton(
            modifier = modifier,
            onClick = onClick,
            iconRes = iconRes,
            text = text,
            enabled = enabled,
            fullWidth = fullWidth,
            variants = variant,
            themeProvider = themeProvider,
            fontSizes = fontSizes,
            loading = loading
        )
    }
}
