/*
 * Builds the border, background, text and ripple colors of a primary button in its disabled state
 * from the given theme palette.
 */
package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonStyles
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

class PrimaryDisabledButtonStyles(
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
) : ButtonStyles(
    borderColor = themeProvider.colors.opacityWhite00,
    backgroundColor = themeProvider.colors.opacityBlack05,
    textColor = when (variant) {
        /**
         * Only the text color depends on the variant. The when has no else, so it must list every
         * variant and will fail to compile if a new one is added.
         */
        MainButtonVariants.LIGHT -> themeProvider.colors.opacityWhite40
        MainButtonVariants.DARK -> themeProvider.colors.textGray
        MainButtonVariants.SUCCESS -> themeProvider.colors.textGraySuccess
    },
    rippleColor = themeProvider.colors.opacityBlack05
)
