/*
 * Composable pass-through that renders PrimaryGreyButton with the icon, text, loading and enabled
 * flags, variant, theme, font sizes and width setting it receives. Nothing is computed or
 * remembered here.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.FontSizes
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.PrimaryGreyButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
@Suppress("FunctionNaming")
internal fun PrimaryGreyButtonContent(
    modifier: Modifier,
    onClick: () -> Unit,
    iconRes: Int?,
    text: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    variants: MainButtonVariants,
    themeProvider: ThemeProvider,
    fontSizes: FontSizes,
    isFullWidth: Boolean,
) {
    // Each argument is forwarded by name unchanged. A new PrimaryGreyButton parameter cannot be
    // reached from here until this signature gains it.
    PrimaryGreyButton(
        modifier = modifier,
        onClick = onClick,
        iconRes = iconRes,
        text = text,
        isLoading = isLoading,
        isEnabled = isEnabled,
        variants = variants,
        themeProvider = themeProvider,
        fontSizes = fontSizes,
        isFullWidth = isFullWidth,
    )
}
