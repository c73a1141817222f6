/*
 * Maps a tag's style and variant to the icon, accessibility label and colors it shows. Each
 * private helper switches on the variant alone. getTagStatusConfig then switches on the style to
 * choose which helper results and which fixed theme colors fill the config.
 */
package ar.com.velnorex.modo.sdks.design_system.components.tagstatus

import androidx.compose.ui.graphics.Color
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

private fun getBackgroundByVariant(
    variant: TagStatusVariants,
    themeProvider: ThemeProvider,
): Color = when (variant) {
    TagStatusVariants.ERROR -> themeProvider.colors.systemErrorDark
    TagStatusVariants.WARNING -> themeProvider.colors.systemWarningDark
    TagStatusVariants.SUCCESS -> themeProvider.colors.systemSuccessDark
}

/**
 * Returns the drawable id first and its accessibility string id second; callers read each half
 * separately.
 */
private fun getIconByVariant(variant: TagStatusVariants) = when (variant) {
    TagStatusVariants.ERROR -> Pair(R.drawable.icon_simple_error, R.string.a11y_error_icon)
    TagStatusVariants.WARNING -> Pair(R.drawable.icon_simple_warning, R.string.a11y_warning_icon)
    TagStatusVariants.SUCCESS -> Pair(R.drawable.icon_simple_circle_check, R.string.a11y_success_icon)
}

/**
 * Supplies the icon tint for styles whose background is not the variant color, so the icon still
 * carries the status color.
 */
private fun getIconColorByVariant(variant: TagStatusVariants, themeProvider: ThemeProvider): Color =
    when (variant) {
        TagStatusVariants.ERROR -> themeProvider.colors.systemErrorDark
        TagStatusVariants.WARNING -> themeProvider.colors.systemWarningDark
        TagStatusVariants.SUCCESS -> themeProvider.colors.systemSuccessDark
    }

fun getTagStatusConfig(
    style: TagStatusStyles,
    variant: TagStatusVariants,
    themeProvider: ThemeProvider,
): TagStatusConfig {
    return when (style) {
        // The variant color fills the background here, so the icon is tinted white to stand out
        // against it.
        TagStatusStyles.SOLID -> TagStatusConfig(
            icon = getIconByVariant(variant).first,
            iconDescription = getIconByVariant(variant).second,
            iconColor = themeProvider.colors.white,
            foregroundColor = themeProvider.colors.textDark,
            backgroundColor = getBackgroundByVariant(variant, themeProvider),
        )
        // GREY and TRANSPARENT differ only in background, gray03 versus opacityWhite00; both tint
        // the icon with the variant color and draw text in textLight.
        TagStatusStyles.GREY -> TagStatusConfig(
            icon = getIconByVariant(variant).first,
            iconDescription = getIconByVariant(variant).second,
            iconColor = getIconColorByVariant(variant, themeProvider),
            foregroundColor = themeProvider.colors.textLight,
            backgroundColor = themeProvider.colors.gray03,
        )
        TagStatusStyles.TRANSPARENT -> TagStatusConfig(
            icon = getIconByVariant(variant).first,
            iconDescription = getIconByVariant(variant).second,
            iconColor = getIconColorByVariant(variant, themeProvider),
            foregroundColor = themeProvider.colors.textLight,
            backgroundColor = themeProvider.colors.opacityWhite00,
        )
    }
}
