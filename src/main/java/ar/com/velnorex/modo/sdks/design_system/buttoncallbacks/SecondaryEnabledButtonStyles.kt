/*
 * Builds the colors of a secondary button in its enabled state. Border and text are chosen per
 * variant, while background and ripple are the same for every variant.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonStyles
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class SecondaryEnabledButtonStyles(
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
) : ButtonStyles(
    borderColor = when (variant) {
        /**
         * For example, SUCCESS gives buttonDarkSuccess as the border, the same color the primary
         * enabled style uses for its SUCCESS ripple.
         */
        MainButtonVariants.LIGHT -> themeProvider.colors.opacityBlack35
        MainButtonVariants.DARK -> themeProvider.colors.default
        MainButtonVariants.SUCCESS -> themeProvider.colors.buttonDarkSuccess
    },
    backgroundColor = themeProvider.colors.opacityWhite00,
    textColor = when (variant) {
        // Text also follows the variant, unlike the primary enabled style, where text is always
        // textDark.
        MainButtonVariants.LIGHT -> themeProvider.colors.textDark
        MainButtonVariants.DARK -> themeProvider.colors.textLight
        MainButtonVariants.SUCCESS -> themeProvider.colors.textSuccess
    },
    rippleColor = themeProvider.colors.opacityBlack05
)
