/*
 * Builds the colors of a primary button in its enabled state. Background and ripple are chosen per
 * variant, while border and text are the same for every variant.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonStyles
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class PrimaryEnabledButtonStyles(
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
) : ButtonStyles(
    borderColor = themeProvider.colors.opacityWhite00,
    backgroundColor = when (variant) {
        /**
         * Background and ripple branches line up by variant. For example, SUCCESS gives
         * buttonSuccess as the background and buttonDarkSuccess as the ripple.
         */
        MainButtonVariants.LIGHT -> themeProvider.colors.opacityBlack20
        MainButtonVariants.DARK -> themeProvider.colors.default
        MainButtonVariants.SUCCESS -> themeProvider.colors.buttonSuccess
    },
    textColor = themeProvider.colors.textDark,
    rippleColor = when (variant) {
        MainButtonVariants.LIGHT -> themeProvider.colors.opacityBlack35
        MainButtonVariants.DARK -> themeProvider.colors.dark
        MainButtonVariants.SUCCESS -> themeProvider.colors.buttonDarkSuccess
    }
)
