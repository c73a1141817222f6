package ar.com.velnorex.modo.sdks.design_system.buttoncallbacks

import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonStyles
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Only contentColor varies by variant, using the same mapping as the primary and tertiary disabled
 * styles; container, border and icon colors are shared.
 */
class SecondaryDisabledButtonStyles(
    variant: MainButtonVariants,
    themeProvider: ThemeProvider
) : ButtonStyles(
    containerColor = themeProvider.colors.opacityBlack20,
    borderColor = themeProvider.colors.opacityWhite00,
    contentColor = when (variant) {
        MainButtonVariants.Light -> themeProvider.colors.opacityWhite40
        MainButtonVariants.Dark -> themeProvider.colors.textGray
        MainButtonVariants.Success -> themeProvider.colors.textGraySuccess
    },
    iconColor = themeProvider.colors.opacityWhite00
)
