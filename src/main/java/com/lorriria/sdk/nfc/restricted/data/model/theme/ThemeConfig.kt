/*
 * Stores a design-system theme as plain values in three parts: colours, fonts and corner radii.
 * fromThemeSetup builds it from a ThemeSetup by turning each Compose Color into a packed ARGB Int
 * and each radius Dp into its Float number, and it passes the fonts through unchanged. The getters
 * return the three parts, and toString joins them behind decoded labels.
 */
package com.lorriria.sdk.nfc.restricted.data.model.theme

import androidx.compose.ui.graphics.toArgb
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup
import app.strings.StringDecoder
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because the class is Serializable, ThemeColors, ThemeFonts and ThemeRadius must be serializable
 * as well, or writing this object throws NotSerializableException at runtime.
 */
data class ThemeConfig(
    @SerializedName("colors")
    private val colors: ThemeColors,
    @SerializedName("fonts")
    private val fonts: ThemeFonts,
    @SerializedName("radius")
    private val radius: ThemeRadius
) : Serializable {

    fun getColors() = colors

    fun getFonts() = fonts

    fun getRadius() = radius

    /**
     * Each part prints through its own toString, between decoded labels, with a closing
     * parenthesis at the end.
     */
    override fun toString(): String {
        return StringDecoder.decode("GC0S") + colors + StringDecoder.decode("GC0o") + fonts +
            StringDecoder.decode("GC05") + radius + ")"
    }

    companion object {
        /**
         * Every argument is positional, so each value goes to the ThemeColors, ThemeFonts or
         * ThemeRadius parameter in the same position. Swapping two lines here swaps two colours or
         * two radii without any compile error, because they share a type.
         */
        fun fromThemeSetup(themeSetup: ThemeSetup): ThemeConfig {
            // toArgb packs alpha, red, green and blue into one Int, so opaque black becomes
            // 0xFF000000, which is negative as a signed Int. Dp.value drops the unit, so a radius
            // of 8.dp is stored as 8f.
            return ThemeConfig(
                ThemeColors(
                    themeSetup.colors.black.toArgb(),
                    themeSetup.colors.white.toArgb(),
                    themeSetup.colors.gray03.toArgb(),
                    themeSetup.colors.gray08.toArgb(),
                    themeSetup.colors.gray20.toArgb(),
                    themeSetup.colors.gray40.toArgb(),
                    themeSetup.colors.gray60.toArgb(),
                    themeSetup.colors.gray80.toArgb(),
                    themeSetup.colors.greenDefault.toArgb(),
                    themeSetup.colors.opacityWhite30.toArgb(),
                    themeSetup.colors.opacityBlack20.toArgb(),
                    themeSetup.colors.opacityBlack35.toArgb(),
                    themeSetup.colors.default.toArgb(),
                    themeSetup.colors.dark.toArgb(),
                    themeSetup.colors.light.toArgb(),
                    themeSetup.colors.default10.toArgb(),
                    themeSetup.colors.default20.toArgb(),
                    themeSetup.colors.default80.toArgb(),
                    themeSetup.colors.default05.toArgb(),
                    themeSetup.colors.accent.toArgb(),
                    themeSetup.colors.textAccentSuccess.toArgb(),
                    themeSetup.colors.textSuccess.toArgb(),
                    themeSetup.colors.backgroundLight.toArgb(),
                    themeSetup.colors.backgroundSuccessPage.toArgb(),
                    themeSetup.colors.systemSuccessDark.toArgb(),
                    themeSetup.colors.systemSuccessLight.toArgb(),
                    themeSetup.colors.systemWarningDark.toArgb(),
                    themeSetup.colors.systemWarningLight.toArgb(),
                    themeSetup.colors.systemErrorDark.toArgb(),
                    themeSetup.colors.systemErrorLight.toArgb(),
                    themeSetup.colors.textLight.toArgb(),
                    themeSetup.colors.textGray.toArgb(),
                    themeSetup.colors.textDark.toArgb(),
                    themeSetup.colors.strokeSuccess.toArgb(),
                    themeSetup.colors.yellowDark.toArgb(),
                    themeSetup.colors.yellowLight.toArgb()
                ),
                ThemeFonts(
                    themeSetup.fonts.regular,
                    themeSetup.fonts.medium,
                    themeSetup.fonts.bold
                ),
                ThemeRadius(
                    themeSetup.radius.small.value,
                    themeSetup.radius.medium.value,
                    themeSetup.radius.large.value,
                    themeSetup.radius.extraLarge.value,
                    themeSetup.radius.button.value
                )
            )
        }
    }
}
