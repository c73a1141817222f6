/*
 * Converts a design-system ThemeSetup into MPTheme, a Serializable data class whose groups hold
 * plain values. fromThemeSetup reads three groups in turn. Each Compose color becomes a packed
 * ARGB Int inside MPColors. Font names are copied as strings into MPFonts. Dp radii become raw
 * floats in MPRadius. The method keeps no state of its own, so it can be called any number of
 * times with any ThemeSetup.
 */
package com.cynorix.main.presentation.theme

import androidx.compose.ui.graphics.toArgb
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup
import java.io.Serializable

/**
 * The companion's fromThemeSetup builds this from a ThemeSetup, but the primary constructor still
 * accepts groups that were assembled by hand.
 */
data class MPTheme(val colors: MPColors, val fonts: MPFonts, val radius: MPRadius): Serializable {
    companion object {
        /**
         * Reads themeSetup.colors, fonts and radius and copies each value across, so repeated
         * calls with the same ThemeSetup produce the same values.
         */
        fun fromThemeSetup(themeSetup: ThemeSetup): MPTheme {
        // Each target slot takes one source color through toArgb, which packs alpha, red, green
        // and blue into one Int; an opaque white, for example, becomes 0xFFFFFFFF, which reads as
        // -1 as a signed Int. Several sources fill two slots each: white feeds white and
        // neutral00, and black feeds black and black2. Likewise, opacityWhite30 feeds disabled and
        // primary40, default feeds input20 and border10, dark feeds input40 and dark, and accent
        // feeds error10 and accent. Changing one of those sources therefore moves both of its
        // slots.
        val colors = MPColors(
            white = themeSetup.colors.white.toArgb(),
            black = themeSetup.colors.black.toArgb(),
            neutral00 = themeSetup.colors.white.toArgb(),
            neutral10 = themeSetup.colors.gray03.toArgb(),
            neutral20 = themeSetup.colors.gray08.toArgb(),
            neutral40 = themeSetup.colors.gray20.toArgb(),
            neutral60 = themeSetup.colors.gray40.toArgb(),
            neutral80 = themeSetup.colors.gray60.toArgb(),
            neutral100 = themeSetup.colors.gray80.toArgb(),
            success00 = themeSetup.colors.green10.toArgb(),
            success10 = themeSetup.colors.greenDefault.toArgb(),
            info = themeSetup.colors.systemLinks.toArgb(),
            disabled = themeSetup.colors.opacityWhite30.toArgb(),
            overlay = themeSetup.colors.opacityWhite40.toArgb(),
            primary20 = themeSetup.colors.greenDark.toArgb(),
            primary40 = themeSetup.colors.opacityWhite30.toArgb(),
            secondary10 = themeSetup.colors.opacityBlack20.toArgb(),
            secondary20 = themeSetup.colors.opacityBlack35.toArgb(),
            warning10 = themeSetup.colors.yellowDefault.toArgb(),
            warning20 = themeSetup.colors.yellowLight.toArgb(),
            info10 = themeSetup.colors.opacityBlack05.toArgb(),
            info20 = themeSetup.colors.opacityWhite00.toArgb(),
            input10 = themeSetup.colors.opacityWhite70.toArgb(),
            input20 = themeSetup.colors.default.toArgb(),
            input40 = themeSetup.colors.dark.toArgb(),
            input60 = themeSetup.colors.light.toArgb(),
            border10 = themeSetup.colors.default.toArgb(),
            border20 = themeSetup.colors.default10.toArgb(),
            border40 = themeSetup.colors.default20.toArgb(),
            border80 = themeSetup.colors.default80.toArgb(),
            border100 = themeSetup.colors.default05.toArgb(),
            error10 = themeSetup.colors.accent.toArgb(),
            backgroundLight = themeSetup.colors.backgroundLight.toArgb(),
            backgroundSuccessPage = themeSetup.colors.backgroundSuccessPage.toArgb(),
            backgroundContainer = themeSetup.colors.backgroundContainer.toArgb(),
            backgroundHomeSection = themeSetup.colors.backgroundHomeSection.toArgb(),
            successDark = themeSetup.colors.systemSuccessDark.toArgb(),
            successLight = themeSetup.colors.systemSuccessLight.toArgb(),
            warningDark = themeSetup.colors.systemWarningDark.toArgb(),
            warningLight = themeSetup.colors.systemWarningLight.toArgb(),
            errorDark = themeSetup.colors.systemErrorDark.toArgb(),
            errorLight = themeSetup.colors.systemErrorLight.toArgb(),
            textLight = themeSetup.colors.textLight.toArgb(),
            textGray = themeSetup.colors.textGray.toArgb(),
            textDark = themeSetup.colors.textDark.toArgb(),
            textSuccess = themeSetup.colors.textSuccess.toArgb(),
            textAccentSuccess = themeSetup.colors.textAccentSuccess.toArgb(),
            strokeSuccess = themeSetup.colors.strokeSuccess.toArgb(),
            dark = themeSetup.colors.dark.toArgb(),
            black2 = themeSetup.colors.black.toArgb(),
            accent = themeSetup.colors.accent.toArgb(),
            buttonSuccess = themeSetup.colors.buttonSuccess.toArgb(),
            checkboxSuccess = themeSetup.colors.checkSuccess.toArgb()
        )

        // Font strings pass through unchanged, so whatever the ThemeSetup holds, empty strings
        // included, ends up here.
        val fonts = MPFonts(
            regular = themeSetup.fonts.regular,
            medium = themeSetup.fonts.medium,
            bold = themeSetup.fonts.bold
        )

        // Radii are Dp values; their raw float is stored
        val radius = MPRadius(
            small = themeSetup.radius.small.value,
            medium = themeSetup.radius.medium.value,
            large = themeSetup.radius.large.value,
            extraLarge = themeSetup.radius.extraLarge.value,
            button = themeSetup.radius.button.value
        )
            // The three groups are built independently of one another, so the order of the blocks
            // above can change without affecting the result.
            return MPTheme(colors, fonts, radius)
        }
    }
}
