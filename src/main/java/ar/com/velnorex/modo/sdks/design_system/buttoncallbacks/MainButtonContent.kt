/*
 * Composable pass-through that renders MainButton with every argument it receives, including the
 * ButtonType choice. It keeps no state of its own, so any parameter change simply recomposes
 * MainButton with the new values.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.FontSizes
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
@Suppress("FunctionNaming")
internal fun MainButtonContent(
    modifier: Modifier,
    onClick: () -> Unit,
    iconRes: Int?,
    text: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    type: ButtonType,
    variants: MainButtonVariants,
    fontSizes: FontSizes,
    themeProvider: ThemeProvider,
    isFullWidth: Boolean,
) {
    // Every parameter is forwarded under its own name. A parameter added to MainButton cannot be
    // reached through this wrapper until it is also added here.
    MainButton(
        modifier = modifier,
        onClick = onClick,
        iconRes = iconRes,
        text = text,
        isLoading = isLoading,
        isEnabled = isEnabled,
        type = type,
        variants = variants,
        fontSizes = fontSizes,
        themeProvider = themeProvider,
        isFullWidth = isFullWidth,
    )
}
