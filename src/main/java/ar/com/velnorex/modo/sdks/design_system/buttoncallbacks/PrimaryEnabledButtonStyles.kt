package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonStyles
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Content color is the same for every variant; border and icon colors follow the variant.
 */
class PrimaryEnabledButtonStyles(
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
) : ButtonStyles(
    containerColor = themeProvider.colors.opacityWhite00,
    borderColor = when (variant) {
        /**
         * Both when expressions are exhaustive, so a new variant needs a branch in each before
         * this compiles.
         */
        MainButtonVariants.Light -> themeProvider.colors.opacityBlack20
        MainButtonVariants.Dark -> themeProvider.colors.default
        MainButtonVariants.Success -> themeProvider.colors.buttonSuccess
    },
    contentColor = themeProvider.colors.textDark,
    iconColor = when (variant) {
        MainButtonVariants.Light -> themeProvider.colors.opacityBlack35
        MainButtonVariants.Dark -> themeProvider.colors.dark
        MainButtonVariants.Success -> themeProvider.colors.buttonDarkSuccess
    }
)
