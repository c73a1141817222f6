/*
 * Composable adapter that hands one fully specified button to BasicButton. The settings cover
 * explicit background, content, border and disabled colors, the icon and its tint, loading state,
 * variant, font sizes and full-width layout. It holds no state and computes nothing, so each
 * recomposition redraws BasicButton with exactly the arguments received.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.BasicButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.FontSizes
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

@Composable
@Suppress("FunctionNaming")
internal fun BasicButtonContent(
    modifier: Modifier,
    onClick: () -> Unit,
    text: String,
    themeProvider: ThemeProvider,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    disabledColor: Color,
    isLoading: Boolean,
    isEnabled: Boolean,
    iconRes: Int?,
    iconTint: Color?,
    variants: MainButtonVariants,
    hasIcon: Boolean,
    fontSizes: FontSizes,
    isFullWidth: Boolean,
) {
    // Arguments are passed by name, so contentColor reaches BasicButton as textColor and variants
    // becomes variant. Keep these pairings in step whenever either signature changes.
    BasicButton(
        modifier = modifier,
        onClick = onClick,
        text = text,
        themeProvider = themeProvider,
        backgroundColor = backgroundColor,
        textColor = contentColor,
        borderColor = borderColor,
        disabledColor = disabledColor,
        isLoading = isLoading,
        isDisabled = isEnabled,
        iconRes = iconRes,
        iconTint = iconTint,
        variant = variants,

        fontSizes = fontSizes,
        isFullWidth = isFullWidth,
    )
}
