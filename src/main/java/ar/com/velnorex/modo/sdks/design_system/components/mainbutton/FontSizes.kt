/*
 * Maps each button text size to a typography style of a given theme.
 */
package ar.com.velnorex.modo.sdks.design_system.components.mainbutton

import androidx.compose.ui.text.TextStyle
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Text sizes of a button.
 */
enum class FontSizes {
    SMALL,
    OVERLINE_MEDIUM,
    REGULAR;

    /**
     * Looks the style up on the theme passed to each call, so the same size follows whichever
     * theme is given.
     */
    fun getFontSize(themeProvider: ThemeProvider): TextStyle = when (this) {
        SMALL -> themeProvider.typography.callOutMedium
        OVERLINE_MEDIUM -> themeProvider.typography.overLineMMedium
        REGULAR -> themeProvider.typography.bodyMedium
    }
}
