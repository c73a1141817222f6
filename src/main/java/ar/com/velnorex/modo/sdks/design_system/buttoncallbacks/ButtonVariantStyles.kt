/*
 * Builds a ButtonStyles whose border and background are both the theme's opacityWhite00, with the
 * text and ripple colors picked from the theme by the MainButtonVariants value. Both when
 * expressions list each variant with no else branch, so a new variant needs a branch added in
 * each.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonStyles
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class ButtonVariantStyles(
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
) : ButtonStyles(
    borderColor = themeProvider.colors.opacityWhite00,
    backgroundColor = themeProvider.colors.opacityWhite00,
    textColor = when (variant) {
        MainButtonVariants.DARK -> themeProvider.colors.textDark
        MainButtonVariants.LIGHT -> themeProvider.colors.textLight
        MainButtonVariants.SUCCESS -> themeProvider.colors.textSuccess
    },
    rippleColor = when (variant) {
        // DARK and SUCCESS share the same disabled text color.
        MainButtonVariants.DARK, MainButtonVariants.SUCCESS -> themeProvider.colors.opacityBlack05
        // LIGHT alone gets gray03 for its ripple, while the other two variants use opacityBlack05.
        MainButtonVariants.LIGHT -> themeProvider.colors.gray03
    }
)
