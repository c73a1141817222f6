/*
 * Supplies a fixed ThemeProvider built from an embedded JSON theme, for callers such as Compose
 * previews that need theme values without a real setup. getThemeSetupObject parses the JSON string
 * into a ThemeSetup with Gson each time it runs. getThemeProvider parses it once and wraps the
 * result in an anonymous ThemeProvider. That provider's colors, radius, shadows and strokes read
 * from the parse, while icon dimension, spacing and typography come from the ThemeBaseStyles
 * objects. No call order is required.
 */
package ar.com.velnorex.modo.sdks.design_system.commons

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeSetup
import com.google.gson.Gson

/**
 * Holds only the constant JSON, and each call to its functions parses it again, so results from
 * separate calls are distinct objects.
 */
object MockProvider {

    /**
     * Raw string whose top-level keys (colors, radius, shadows, strokes, fonts) must match the
     * ThemeSetup structure for Gson to fill its fields. Gson skips a key it cannot map rather than
     * failing, but malformed JSON makes parsing throw.
     */
    private val themeSetupJson = """{
    "colors": {
        "black": "#121212",
        "white": "#FFFFFF",
        "gray80": "#414141",
        "gray60": "#717171",
        "gray40": "#929292",
        "gray20": "#D0D0D0",
        "gray08": "#ECECEC",
        "gray03": "#F8F8F8",
        "system_links": "#0669FD",
        "system_success_dark": "#09A46E",
        "system_success_light": "#B8F2DE",
        "system_warning_dark": "#EF9919",
        "system_warning_light": "#FFECD0",
        "system_error_dark": "#DA1948",
        "system_error_light": "#FFECF2",
        "opacity_white80": "#FFFFFFCC",
        "yellow_default": "#FFC738",
        "yellow_dark": "#E7A600",
        "yellow_light": "#FFF8E5",
        "opacity_white70": "#FFFFFFB2",
        "opacity_white40": "#FFFFFF66",
        "opacity_white30": "#FFFFFF4C",
        "opacity_white12": "#FFFFFF1F",
        "opacity_white02": "#FFFFFF05",
        "opacity_white00": "#FFFFFF00",
        "opacity_black80": "#121212CC",
        "opacity_black55": "#1212128C",
        "opacity_black35": "#12121259",
        "opacity_black20": "#12121233",
        "opacity_black05": "#1212120D",
        "opacity_black02": "#12121205",
        "opacity_gray02": "#F5F5F50D",
        "opacity_gray05": "#1212120D",
        "opacity_gray94": "#F4F4F4F0",
        "opacity_yellow20": "#FFC73833",
        "green_default": "#008859",
        "green_light": "#3CAB6D",
        "green_dark": "#00471B",
        "blue_default": "#0049C4",
        "blue_light": "#2375FF",
        "blue_dark": "#0D3F92",
        "green80": "#58CA8A",
        "green60": "#7DE3AA",
        "green40": "#A0E7BF",
        "green20": "#C8F0DA",
        "green10": "#DCF5E7",
        "blue80": "#336DD0",
        "blue60": "#6692DC",
        "blue40": "#99B6E7",
        "blue20": "#CCDBF3",
        "blue10": "#E5EDF9",
        "orange_light": "#FFA985",
        "orange_dark": "#FF5524",
        "blue_cross_light": "#96ABCB",
        "blue_cross_dark": "#092042",
        "black_cross": "#121212",
        "default": "#008859",
        "dark": "#00471B",
        "light": "#DEF8E9",
        "default80": "#33A07A",
        "default60": "#66B89B",
        "default40": "#99CFBD",
        "default20": "#CCE7DE",
        "default10": "#E5F3EE",
        "default05": "#F2F9F7",
        "background_light": "#FFFFFF",
        "background_dark": "#00471B",
        "background_home": "#F9F9FB",
        "background_home_section": "#FFFFFF",
        "background_promo_section": "#FFC738",
        "background_success_page": "#008859",
        "background_check_section": "#008859",
        "background_check_section_opacity": "#3CAB6D",
        "text_light": "#121212",
        "text_gray": "#717171",
        "text_dark": "#FFFFFF",
        "text_home": "#121212",
        "text_home_section": "#121212",
        "accent": "#0049C4",
        "text_success": "#FFFFFF",
        "text_accent_success": "#FFFFFF",
        "text_gray_success": "#FFFFFF66",
        "stroke_success": "#FFFFFF66",
        "background_container": "#12121233",
        "button_success": "#12121233",
        "button_dark_success": "#12121259",
        "check_success": "#FFFFFF"
      },
      "radius": {
        "small": 12.0,
        "medium": 18.0,
        "large": 20.0,
        "extra_large": 24.0,
        "button": 20.0
      },
      "shadows": {
        "x": 0.0,
        "offset": 0.0,
        "y": 2.0,
        "blur": 8.0,
        "elevation": 8.0,
        "radius": 8.0,
        "spread": 0.0
      },
      "strokes": {
        "small": 0.0,
        "medium": 0.0,
        "large": 0.0
      },
      "fonts": {
        "regular": "RedHatDisplay-Regular",
        "medium": "RedHatDisplay-Medium",
        "bold": "RedHatDisplay-Bold"
      }
}"""

    fun getThemeProvider(): ThemeProvider {
        // Parsed once here and captured by the anonymous object, so every getter of the returned
        // provider hands back the same Colors, Radius, Shadows and Strokes instances for its
        // lifetime.
        val themeSetupObject: ThemeSetup = getThemeSetupObject()

        return object : ThemeProvider {
            // Empty body: a passed ThemeSetup is ignored, and the getters keep returning the
            // captured mock values.
            override fun setup(themeSetup: ThemeSetup) {

            }

            override val colors: ThemeSetup.Colors
                get() = themeSetupObject.colors
            // This getter, spacing and typography return the ThemeBaseStyles objects themselves
            // rather than values from the JSON, so they are identical across all mock providers.
            override val iconDimension: ThemeBaseStyles.IconDimension
                get() = ThemeBaseStyles.IconDimension
            override val radius: ThemeSetup.Radius
                get() = themeSetupObject.radius
            override val shadows: ThemeSetup.Shadows
                get() = themeSetupObject.shadows
            override val spacing: ThemeBaseStyles.Spacing
                get() = ThemeBaseStyles.Spacing
            override val strokes: ThemeSetup.Strokes
                get() = themeSetupObject.strokes
            override val typography: ThemeBaseStyles.Typography
                get() = ThemeBaseStyles.Typography
        }
    }

    /**
     * Builds a new Gson and a new ThemeSetup on every call, so a JSON syntax error would surface
     * here as a Gson exception at runtime.
     */
    fun getThemeSetupObject(): ThemeSetup = Gson().fromJson(themeSetupJson, ThemeSetup::class.java)
}
