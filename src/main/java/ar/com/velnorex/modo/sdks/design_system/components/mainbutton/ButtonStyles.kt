package ar.com.velnorex.modo.sdks.design_system.components.mainbutton

import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.buttoncallbacks.ButtonVariantStyles
import ar.com.velnorex.modo.sdks.design_system.buttoncallbacks.PrimaryDisabledButtonStyles
import ar.com.velnorex.modo.sdks.design_system.buttoncallbacks.PrimaryEnabledButtonStyles
import ar.com.velnorex.modo.sdks.design_system.buttoncallbacks.SecondaryDisabledButtonStyles
import ar.com.velnorex.modo.sdks.design_system.buttoncallbacks.SecondaryEnabledButtonStyles
import ar.com.velnorex.modo.sdks.design_system.buttoncallbacks.TertiaryDisabledButtonStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Groups the four colors a button variant is drawn with.
 */
open class ButtonStyles(
    val borderColor: Color,
    val backgroundColor: Color,
    val textColor: Color,
    val rippleColor: Color,
)


/**
 * Retrieves the styles for the disabled [ButtonType] based on the variant and theme provider
 * @param buttonType the type of the button
 * @param variant the variant to form the styles
 * @param themeProvider the theme values
 */
@Suppress("ComplexMethod")
fun getButtonTypeDisabledStyles(
    buttonType: ButtonType,
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
): ButtonStyles {
    // The when covers every ButtonType, so a new type will not compile until it gets a disabled
    // style here.
    return when (buttonType) {
        ButtonType.PRIMARY -> PrimaryDisabledButtonStyles(variant, themeProvider)
        ButtonType.SECONDARY -> SecondaryDisabledButtonStyles(variant, themeProvider)
        ButtonType.TERTIARY -> TertiaryDisabledButtonStyles(variant, themeProvider)
        // PRIMARY_GREY has no dedicated styles class. Its disabled colors are built inline, and
        // the disabled background and disabled elements share one color.
        ButtonType.PRIMARY_GREY -> ButtonStyles(
            borderColor = themeProvider.colors.opacityWhite00,
            backgroundColor = themeProvider.colors.opacityBlack05,
            textColor = themeProvider.colors.textGray,
            rippleColor = themeProvider.colors.opacityBlack05
        )
    }
}

/**
 * Retrieves the styles for the enabled [ButtonType] based on the variant and theme provider
 * @param buttonType the type of the button
 * @param variant the variant to form the styles
 * @param themeProvider the theme values
 */
@Suppress("ComplexMethod")
fun getButtonTypeEnabledStyles(
    buttonType: ButtonType,
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
): ButtonStyles {
    // This must cover the same ButtonType cases as the disabled lookup, because each type needs
    // both an enabled and a disabled style.
    return when (buttonType) {
        ButtonType.PRIMARY -> PrimaryEnabledButtonStyles(variant, themeProvider)
        ButtonType.SECONDARY -> SecondaryEnabledButtonStyles(variant, themeProvider)
        // TERTIARY uses the variant-only styles directly, not a tertiary-specific class.
        ButtonType.TERTIARY -> ButtonVariantStyles(variant, themeProvider)
        // The enabled and disabled backgrounds are both gray03, so only the elements color changes
        // between states.
        ButtonType.PRIMARY_GREY -> ButtonStyles(
            borderColor = themeProvider.colors.gray03,
            backgroundColor = themeProvider.colors.gray03,
            textColor = themeProvider.colors.textLight,
            rippleColor = themeProvider.colors.gray08
        )
    }
}

/**
 * Retrieves the color for the progress indicator based on the variant and theme provider
 * @param variant the variant to form the styles
 * @param themeProvider the theme values
 */
fun getProgressIndicatorColor(
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
): Color {
    // Each variant gets one spinner color. DARK gets a translucent white and LIGHT a translucent
    // black.
    return when (variant) {
        MainButtonVariants.DARK -> themeProvider.colors.opacityWhite70
        MainButtonVariants.LIGHT -> themeProvider.colors.opacityBlack35
        MainButtonVariants.SUCCESS -> themeProvider.colors.textGraySuccess
    }
}
