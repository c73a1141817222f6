/*
 * Holds the app's theme as five groups that Gson fills from JSON: colours, corner radii, shadow
 * values, stroke widths and font names. Each group keeps the raw JSON values in private nullable
 * fields bound to snake_case keys by @SerializedName, and shows them only through public getters
 * that convert on every read. Nothing is cached, so a missing value surfaces only when its getter
 * runs, possibly long after parsing succeeded. validate walks the five groups once so a caller can
 * reject an incomplete theme before any screen reads from it.
 */
package ar.com.velnorex.modo.sdks.design_system.themeprovider

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.validateFields
import com.google.gson.annotations.SerializedName

/**
 * The theme as remote config key theme_setup (or the asset theme_setup.json) gives it. Gson fills
 * the raw fields; the getters turn them into Compose values and throw [missingFieldException] for a
 * field the JSON left out, which [validate] reports up front.
 */
data class ThemeSetup(
    val colors: Colors,
    val radius: Radius,
    val shadows: Shadows,
    val strokes: Strokes,
    val fonts: Fonts,
) {
    /**
     * True when every group and every field in it came with the JSON.
     */
    fun validate(): Boolean {
        // Typed as Any? because a group can be null here despite its non-null type: ThemeSetup has
        // no no-argument constructor, so Gson builds it without running any constructor, and a
        // group whose key is missing from the JSON is simply left null.
        val groups = listOf<Any?>(colors, radius, shadows, strokes, fonts)
        // The null check comes first so validateFields never sees a missing group, and all stops
        // at the first false. For example, JSON with no radius object gives null as the second
        // element, so the result is false and strokes and fonts are never inspected.
        return groups.all { it != null && it.validateFields() }
    }

    /**
     * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson uses it,
     * so a colour key absent from the JSON leaves its field null instead of failing the parse, and
     * the gap shows up only through validate or the getter.
     */
    class Colors(
        @SerializedName("black") private val blackHex: String? = null,
        @SerializedName("white") private val whiteHex: String? = null,
        @SerializedName("gray80") private val gray80Hex: String? = null,
        @SerializedName("gray60") private val gray60Hex: String? = null,
        @SerializedName("gray40") private val gray40Hex: String? = null,
        @SerializedName("gray20") private val gray20Hex: String? = null,
        @SerializedName("gray08") private val gray08Hex: String? = null,
        @SerializedName("gray03") private val gray03Hex: String? = null,
        @SerializedName("system_links") private val systemLinksHex: String? = null,
        @SerializedName("system_success_dark") private val systemSuccessDarkHex: String? = null,
        @SerializedName("system_success_light") private val systemSuccessLightHex: String? = null,
        @SerializedName("system_warning_dark") private val systemWarningDarkHex: String? = null,
        @SerializedName("system_warning_light") private val systemWarningLightHex: String? = null,
        @SerializedName("system_error_dark") private val systemErrorDarkHex: String? = null,
        @SerializedName("system_error_light") private val systemErrorLightHex: String? = null,
        @SerializedName("opacity_white80") private val opacityWhite80Hex: String? = null,
        @SerializedName("yellow_default") private val yellowDefaultHex: String? = null,
        @SerializedName("yellow_dark") private val yellowDarkHex: String? = null,
        @SerializedName("yellow_light") private val yellowLightHex: String? = null,
        @SerializedName("opacity_white70") private val opacityWhite70Hex: String? = null,
        @SerializedName("opacity_white40") private val opacityWhite40Hex: String? = null,
        @SerializedName("opacity_white30") private val opacityWhite30Hex: String? = null,
        @SerializedName("opacity_white12") private val opacityWhite12Hex: String? = null,
        @SerializedName("opacity_white02") private val opacityWhite02Hex: String? = null,
        @SerializedName("opacity_white00") private val opacityWhite00Hex: String? = null,
        @SerializedName("opacity_black80") private val opacityBlack80Hex: String? = null,
        @SerializedName("opacity_black55") private val opacityBlack55Hex: String? = null,
        @SerializedName("opacity_black35") private val opacityBlack35Hex: String? = null,
        @SerializedName("opacity_black20") private val opacityBlack20Hex: String? = null,
        @SerializedName("opacity_black05") private val opacityBlack05Hex: String? = null,
        @SerializedName("opacity_black02") private val opacityBlack02Hex: String? = null,
        @SerializedName("opacity_gray02") private val opacityGray02Hex: String? = null,
        @SerializedName("opacity_gray05") private val opacityGray05Hex: String? = null,
        @SerializedName("opacity_gray94") private val opacityGray94Hex: String? = null,
        @SerializedName("opacity_yellow20") private val opacityYellow20Hex: String? = null,
        @SerializedName("green_default") private val greenDefaultHex: String? = null,
        @SerializedName("green_light") private val greenLightHex: String? = null,
        @SerializedName("green_dark") private val greenDarkHex: String? = null,
        @SerializedName("blue_default") private val blueDefaultHex: String? = null,
        @SerializedName("blue_light") private val blueLightHex: String? = null,
        @SerializedName("blue_dark") private val blueDarkHex: String? = null,
        @SerializedName("green80") private val green80Hex: String? = null,
        @SerializedName("green60") private val green60Hex: String? = null,
        @SerializedName("green40") private val green40Hex: String? = null,
        @SerializedName("green20") private val green20Hex: String? = null,
        @SerializedName("green10") private val green10Hex: String? = null,
        @SerializedName("blue80") private val blue80Hex: String? = null,
        @SerializedName("blue60") private val blue60Hex: String? = null,
        @SerializedName("blue40") private val blue40Hex: String? = null,
        @SerializedName("blue20") private val blue20Hex: String? = null,
        @SerializedName("blue10") private val blue10Hex: String? = null,
        @SerializedName("orange_light") private val orangeLightHex: String? = null,
        @SerializedName("orange_dark") private val orangeDarkHex: String? = null,
        @SerializedName("blue_cross_light") private val blueCrossLightHex: String? = null,
        @SerializedName("blue_cross_dark") private val blueCrossDarkHex: String? = null,
        @SerializedName("black_cross") private val blackCrossHex: String? = null,
        @SerializedName("default") private val defaultHex: String? = null,
        @SerializedName("dark") private val darkHex: String? = null,
        @SerializedName("light") private val lightHex: String? = null,
        @SerializedName("default80") private val default80Hex: String? = null,
        @SerializedName("default60") private val default60Hex: String? = null,
        @SerializedName("default40") private val default40Hex: String? = null,
        @SerializedName("default20") private val default20Hex: String? = null,
        @SerializedName("default10") private val default10Hex: String? = null,
        @SerializedName("default05") private val default05Hex: String? = null,
        @SerializedName("background_light") private val backgroundLightHex: String? = null,
        @SerializedName("background_dark") private val backgroundDarkHex: String? = null,
        @SerializedName("background_home") private val backgroundHomeHex: String? = null,
        @SerializedName("background_home_section") private val backgroundHomeSectionHex: String? = null,
        @SerializedName("background_promo_section") private val backgroundPromoSectionHex: String? = null,
        @SerializedName("background_success_page") private val backgroundSuccessPageHex: String? = null,
        @SerializedName("background_check_section") private val backgroundCheckSectionHex: String? = null,
        @SerializedName("background_check_section_opacity") private val backgroundCheckSectionOpacityHex: String? = null,
        @SerializedName("text_light") private val textLightHex: String? = null,
        @SerializedName("text_gray") private val textGrayHex: String? = null,
        @SerializedName("text_dark") private val textDarkHex: String? = null,
        @SerializedName("text_home") private val textHomeHex: String? = null,
        @SerializedName("text_home_section") private val textHomeSectionHex: String? = null,
        @SerializedName("accent") private val accentHex: String? = null,
        @SerializedName("text_success") private val textSuccessHex: String? = null,
        @SerializedName("text_accent_success") private val textAccentSuccessHex: String? = null,
        @SerializedName("text_gray_success") private val textGraySuccessHex: String? = null,
        @SerializedName("stroke_success") private val strokeSuccessHex: String? = null,
        @SerializedName("background_container") private val backgroundContainerHex: String? = null,
        @SerializedName("button_success") private val buttonSuccessHex: String? = null,
        @SerializedName("button_dark_success") private val buttonDarkSuccessHex: String? = null,
        @SerializedName("check_success") private val checkSuccessHex: String? = null,
    ) {
        // Each colour getter passes its raw string to toThemeColor on every access; the resulting
        // Color is not stored, so a property read in a loop converts each time, and a key left out
        // of the JSON throws at this read rather than at parse time.
        val black: Color get() = blackHex.toThemeColor()
        val white: Color get() = whiteHex.toThemeColor()
        val gray80: Color get() = gray80Hex.toThemeColor()
        val gray60: Color get() = gray60Hex.toThemeColor()
        val gray40: Color get() = gray40Hex.toThemeColor()
        val gray20: Color get() = gray20Hex.toThemeColor()
        val gray08: Color get() = gray08Hex.toThemeColor()
        val gray03: Color get() = gray03Hex.toThemeColor()
        val systemLinks: Color get() = systemLinksHex.toThemeColor()
        val systemSuccessDark: Color get() = systemSuccessDarkHex.toThemeColor()
        val systemSuccessLight: Color get() = systemSuccessLightHex.toThemeColor()
        val systemWarningDark: Color get() = systemWarningDarkHex.toThemeColor()
        val systemWarningLight: Color get() = systemWarningLightHex.toThemeColor()
        val systemErrorDark: Color get() = systemErrorDarkHex.toThemeColor()
        val systemErrorLight: Color get() = systemErrorLightHex.toThemeColor()
        // opacity_white80 sits apart from the other opacity whites; Gson matches fields by key
        // name, so the order of the fields here has no effect on parsing.
        val opacityWhite80: Color get() = opacityWhite80Hex.toThemeColor()
        val yellowDefault: Color get() = yellowDefaultHex.toThemeColor()
        val yellowDark: Color get() = yellowDarkHex.toThemeColor()
        val yellowLight: Color get() = yellowLightHex.toThemeColor()
        val opacityWhite70: Color get() = opacityWhite70Hex.toThemeColor()
        val opacityWhite40: Color get() = opacityWhite40Hex.toThemeColor()
        val opacityWhite30: Color get() = opacityWhite30Hex.toThemeColor()
        val opacityWhite12: Color get() = opacityWhite12Hex.toThemeColor()
        val opacityWhite02: Color get() = opacityWhite02Hex.toThemeColor()
        val opacityWhite00: Color get() = opacityWhite00Hex.toThemeColor()
        val opacityBlack80: Color get() = opacityBlack80Hex.toThemeColor()
        val opacityBlack55: Color get() = opacityBlack55Hex.toThemeColor()
        val opacityBlack35: Color get() = opacityBlack35Hex.toThemeColor()
        val opacityBlack20: Color get() = opacityBlack20Hex.toThemeColor()
        // StyledContainer falls back to colors.opacityBlack05 of its ThemeProvider only when a
        // MODOShadow gives no colour; shadows with their own colour never read it.
        val opacityBlack05: Color get() = opacityBlack05Hex.toThemeColor()
        val opacityBlack02: Color get() = opacityBlack02Hex.toThemeColor()
        val opacityGray02: Color get() = opacityGray02Hex.toThemeColor()
        val opacityGray05: Color get() = opacityGray05Hex.toThemeColor()
        val opacityGray94: Color get() = opacityGray94Hex.toThemeColor()
        val opacityYellow20: Color get() = opacityYellow20Hex.toThemeColor()
        val greenDefault: Color get() = greenDefaultHex.toThemeColor()
        val greenLight: Color get() = greenLightHex.toThemeColor()
        val greenDark: Color get() = greenDarkHex.toThemeColor()
        val blueDefault: Color get() = blueDefaultHex.toThemeColor()
        val blueLight: Color get() = blueLightHex.toThemeColor()
        val blueDark: Color get() = blueDarkHex.toThemeColor()
        // The numbered green and blue scales, green80 down to green10 and blue80 down to blue10,
        // are keys of their own, separate from green_default, green_light and green_dark above;
        // none is derived from another.
        val green80: Color get() = green80Hex.toThemeColor()
        val green60: Color get() = green60Hex.toThemeColor()
        val green40: Color get() = green40Hex.toThemeColor()
        val green20: Color get() = green20Hex.toThemeColor()
        val green10: Color get() = green10Hex.toThemeColor()
        val blue80: Color get() = blue80Hex.toThemeColor()
        val blue60: Color get() = blue60Hex.toThemeColor()
        val blue40: Color get() = blue40Hex.toThemeColor()
        val blue20: Color get() = blue20Hex.toThemeColor()
        val blue10: Color get() = blue10Hex.toThemeColor()
        val orangeLight: Color get() = orangeLightHex.toThemeColor()
        val orangeDark: Color get() = orangeDarkHex.toThemeColor()
        val blueCrossLight: Color get() = blueCrossLightHex.toThemeColor()
        val blueCrossDark: Color get() = blueCrossDarkHex.toThemeColor()
        val blackCross: Color get() = blackCrossHex.toThemeColor()
        // The keys default, dark and light carry no colour prefix, unlike the scales around them,
        // and default80 to default05 follow the same bare naming; the property names mirror the
        // keys exactly.
        val default: Color get() = defaultHex.toThemeColor()
        val dark: Color get() = darkHex.toThemeColor()
        val light: Color get() = lightHex.toThemeColor()
        val default80: Color get() = default80Hex.toThemeColor()
        val default60: Color get() = default60Hex.toThemeColor()
        val default40: Color get() = default40Hex.toThemeColor()
        val default20: Color get() = default20Hex.toThemeColor()
        val default10: Color get() = default10Hex.toThemeColor()
        val default05: Color get() = default05Hex.toThemeColor()
        // StyledContainer uses colors.backgroundLight of its ThemeProvider as the container fill
        // whenever its caller passes no background colour, so this read happens on each such
        // composition.
        val backgroundLight: Color get() = backgroundLightHex.toThemeColor()
        val backgroundDark: Color get() = backgroundDarkHex.toThemeColor()
        val backgroundHome: Color get() = backgroundHomeHex.toThemeColor()
        val backgroundHomeSection: Color get() = backgroundHomeSectionHex.toThemeColor()
        val backgroundPromoSection: Color get() = backgroundPromoSectionHex.toThemeColor()
        val backgroundSuccessPage: Color get() = backgroundSuccessPageHex.toThemeColor()
        val backgroundCheckSection: Color get() = backgroundCheckSectionHex.toThemeColor()
        // Has its own key and field; it is not computed from backgroundCheckSection.
        val backgroundCheckSectionOpacity: Color get() = backgroundCheckSectionOpacityHex.toThemeColor()
        val textLight: Color get() = textLightHex.toThemeColor()
        val textGray: Color get() = textGrayHex.toThemeColor()
        val textDark: Color get() = textDarkHex.toThemeColor()
        val textHome: Color get() = textHomeHex.toThemeColor()
        val textHomeSection: Color get() = textHomeSectionHex.toThemeColor()
        val accent: Color get() = accentHex.toThemeColor()
        // The success-page colours from text_success to check_success are read like the rest; none
        // falls back to the system_success ones, so each needs its own key in the JSON.
        val textSuccess: Color get() = textSuccessHex.toThemeColor()
        val textAccentSuccess: Color get() = textAccentSuccessHex.toThemeColor()
        val textGraySuccess: Color get() = textGraySuccessHex.toThemeColor()
        val strokeSuccess: Color get() = strokeSuccessHex.toThemeColor()
        val backgroundContainer: Color get() = backgroundContainerHex.toThemeColor()
        val buttonSuccess: Color get() = buttonSuccessHex.toThemeColor()
        val buttonDarkSuccess: Color get() = buttonDarkSuccessHex.toThemeColor()
        // A new colour needs both a constructor field with @SerializedName and a getter like
        // these.
        val checkSuccess: Color get() = checkSuccessHex.toThemeColor()

    }

    /**
     * Radius values arrive as JSON numbers in Float? fields; Gson turns an integer such as 8 into
     * 8.0f, and toThemeDp makes the Dp on each read. All parameters have defaults, so an absent
     * key leaves null here as in Colors.
     */
    class Radius(
        @SerializedName("small") private val smallValue: Float? = null,
        @SerializedName("medium") private val mediumValue: Float? = null,
        @SerializedName("large") private val largeValue: Float? = null,
        @SerializedName("extra_large") private val extraLargeValue: Float? = null,
        @SerializedName("button") private val buttonValue: Float? = null,
    ) {
        val small: Dp get() = smallValue.toThemeDp()
        val medium: Dp get() = mediumValue.toThemeDp()
        /**
         * StyledContainer's default cornerRadius is radius.large of its ThemeProvider; that one
         * radius shapes the clip, the border and the drawn shadow alike.
         */
        val large: Dp get() = largeValue.toThemeDp()
        val extraLarge: Dp get() = extraLargeValue.toThemeDp()
        /**
         * button is its own key, not an alias of one of the sizes above.
         */
        val button: Dp get() = buttonValue.toThemeDp()
    }

    /**
     * One set of shadow values for the whole theme; x, y, blur and spread match the fields of
     * MODOShadow, while offset, elevation and radius have no counterpart there. x and y are keys
     * separate from offset, each with its own field.
     */
    class Shadows(
        @SerializedName("x") private val xValue: Float? = null,
        @SerializedName("offset") private val offsetValue: Float? = null,
        @SerializedName("y") private val yValue: Float? = null,
        @SerializedName("blur") private val blurValue: Float? = null,
        @SerializedName("elevation") private val elevationValue: Float? = null,
        @SerializedName("radius") private val radiusValue: Float? = null,
        @SerializedName("spread") private val spreadValue: Float? = null,
    ) {
        /**
         * Like the radii, each shadow value is converted to Dp on every read and never stored.
         */
        val x: Dp get() = xValue.toThemeDp()
        val offset: Dp get() = offsetValue.toThemeDp()
        val y: Dp get() = yValue.toThemeDp()
        val blur: Dp get() = blurValue.toThemeDp()
        /**
         * No shadow value is checked for sign or range here, so a negative spread or blur comes
         * through exactly as parsed.
         */
        val elevation: Dp get() = elevationValue.toThemeDp()
        val radius: Dp get() = radiusValue.toThemeDp()
        val spread: Dp get() = spreadValue.toThemeDp()
    }

    /**
     * StyledContainer takes strokes.small of its ThemeProvider as its default borderWidth; that
     * default is evaluated on each call that omits borderWidth, even with no border, but a border
     * is drawn only when a borderColor is given.
     */
    class Strokes(
        @SerializedName("small") private val smallValue: Float? = null,
        @SerializedName("medium") private val mediumValue: Float? = null,
        @SerializedName("large") private val largeValue: Float? = null,
    ) {
        val small: Dp get() = smallValue.toThemeDp()
        val medium: Dp get() = mediumValue.toThemeDp()
        val large: Dp get() = largeValue.toThemeDp()
    }

    /**
     * Font names stay plain strings, not Compose values, so no converter runs; each getter returns
     * the parsed name or throws.
     */
    class Fonts(
        @SerializedName("regular") private val regularName: String? = null,
        @SerializedName("medium") private val mediumName: String? = null,
        @SerializedName("bold") private val boldName: String? = null,
    ) {
        /**
         * A missing regular key throws missingFieldException on read; the name is not checked
         * against any font, so a key present with an unknown name is still returned.
         */
        val regular: String get() = regularName ?: throw missingFieldException
        val medium: String get() = mediumName ?: throw missingFieldException
        /**
         * Same rule as regular and medium: the parsed bold name, or the exception.
         */
        val bold: String get() = boldName ?: throw missingFieldException
    }
}
