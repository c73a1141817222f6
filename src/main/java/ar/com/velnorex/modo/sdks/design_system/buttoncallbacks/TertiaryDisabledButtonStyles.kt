/*
 * Builds the colors of a tertiary button in its disabled state. Border, background and ripple all
 * use opacityWhite00, so only the text color differs between variants.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonStyles
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class TertiaryDisabledButtonStyles(
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
) : ButtonStyles(
    borderColor = themeProvider.colors.opacityWhite00,
    backgroundColor = themeProvider.colors.opacityWhite00,
    textColor = when (variant) {
        /**
         * These per-variant text colors match the primary and secondary disabled styles, and the
         * when must cover every variant because it has no else.
         */
        MainButtonVariants.LIGHT -> themeProvider.colors.opacityWhite40
        MainButtonVariants.DARK -> themeProvider.colors.textGray
        MainButtonVariants.SUCCESS -> themeProvider.colors.textGraySuccess
    },
    rippleColor = themeProvider.colors.opacityWhite00
)
