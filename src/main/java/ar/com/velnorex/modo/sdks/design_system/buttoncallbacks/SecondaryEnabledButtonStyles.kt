package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonStyles
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Container and content colors follow the variant; border and icon colors are the same for all
 * variants.
 */
class SecondaryEnabledButtonStyles(
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
) : ButtonStyles(
    containerColor = when (variant) {
        /**
         * Each exhaustive when needs a branch for any new variant before this compiles.
         */
        MainButtonVariants.Light -> themeProvider.colors.opacityBlack35
        MainButtonVariants.Dark -> themeProvider.colors.default
        MainButtonVariants.Success -> themeProvider.colors.buttonDarkSuccess
    },
    borderColor = themeProvider.colors.opacityWhite00,
    contentColor = when (variant) {
        MainButtonVariants.Light -> themeProvider.colors.textDark
        MainButtonVariants.Dark -> themeProvider.colors.textLight
        MainButtonVariants.Success -> themeProvider.colors.textSuccess
    },
    iconColor = themeProvider.colors.opacityBlack05
)
