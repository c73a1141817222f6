/*
 * Maps each snackbar variant to a complete SnackBarStyle built from ThemeProvider tokens and a
 * localized accessibility string. The function is composable because stringResource reads
 * resources from the current composition, so it can only be called from composable code. Every
 * branch uses the same icon size, container size, typography, text colors and link color. The
 * branches differ only in drawable, icon description, background and stroke color, and icon color.
 * The when has no else branch, so it compiles only while every variant has a case, and a new
 * variant needs its own branch here.
 */
package ar.com.velnorex.modo.sdks.design_system.components.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Retrieves the style configuration for a snackbar based on the specified variant.
 *
 * This composable function returns a [SnackBarStyle] containing all the style properties
 * (icon, colors, typography) needed to render a snackbar with the given variant. The values
 * are taken from the given theme provider.
 *
 * @param variant The snackbar variant to use (Success, Warning, Error, or Info)
 * @param themeProvider Provider supplying design system tokens for colors, typography, and icon dimensions
 * @return A [SnackBarStyle] object containing the complete style configuration
 */
@Composable
fun getSnackBarStyles(
    variant: SnackBarVariants,
    themeProvider: ThemeProvider,
): SnackBarStyle =
    when (variant) {
        // Success uses the neutral gray03 background rather than a success token; only the icon,
        // systemSuccessDark, carries the success color.
        SnackBarVariants.Success -> {
            // In every branch iconSize and iconContainerSize both read iconDimension.small, and
            // strokeColor repeats the backgroundColor token. Changing one of these means editing
            // all four branches.
            SnackBarStyle(
                icon = R.drawable.icon_simple_circle_check,
                iconDescription = stringResource(R.string.a11y_success_icon),
                backgroundColor = themeProvider.colors.gray03,
                iconSize = themeProvider.iconDimension.small,
                iconContainerSize = themeProvider.iconDimension.small,
                iconColor = themeProvider.colors.systemSuccessDark,
                strokeColor = themeProvider.colors.gray03,
                titleTextStyle = themeProvider.typography.titleMedium,
                titleTextColor = themeProvider.colors.textLight,
                bodyTextStyle = themeProvider.typography.overLineLRegular,
                bodyTextColor = themeProvider.colors.textLight,
                hyperLinkTextStyle = themeProvider.typography.overLineLMedium,
                hyperLinkTextColor = themeProvider.colors.systemLinks,
            )
        }

        // Warning takes the light warning token for both background and stroke and the dark
        // warning token for the icon, so the icon stands out against the fill.
        SnackBarVariants.Warning -> {
            SnackBarStyle(
                icon = R.drawable.icon_simple_warning,
                iconDescription = stringResource(R.string.a11y_warning_icon),
                backgroundColor = themeProvider.colors.systemWarningLight,
                iconSize = themeProvider.iconDimension.small,
                iconContainerSize = themeProvider.iconDimension.small,
                iconColor = themeProvider.colors.systemWarningDark,
                strokeColor = themeProvider.colors.systemWarningLight,
                titleTextStyle = themeProvider.typography.titleMedium,
                titleTextColor = themeProvider.colors.textLight,
                bodyTextStyle = themeProvider.typography.overLineLRegular,
                bodyTextColor = themeProvider.colors.textLight,
                hyperLinkTextStyle = themeProvider.typography.overLineLMedium,
                hyperLinkTextColor = themeProvider.colors.systemLinks,
            )
        }

        // Error follows the Warning pattern with the error tokens: systemErrorLight for background
        // and stroke, and systemErrorDark for the icon.
        SnackBarVariants.Error -> {
            SnackBarStyle(
                icon = R.drawable.icon_simple_error,
                iconDescription = stringResource(R.string.a11y_error_icon),
                backgroundColor = themeProvider.colors.systemErrorLight,
                iconSize = themeProvider.iconDimension.small,
                iconContainerSize = themeProvider.iconDimension.small,
                iconColor = themeProvider.colors.systemErrorDark,
                strokeColor = themeProvider.colors.systemErrorLight,
                titleTextStyle = themeProvider.typography.titleMedium,
                titleTextColor = themeProvider.colors.textLight,
                bodyTextStyle = themeProvider.typography.overLineLRegular,
                bodyTextColor = themeProvider.colors.textLight,
                hyperLinkTextStyle = themeProvider.typography.overLineLMedium,
                hyperLinkTextColor = themeProvider.colors.systemLinks,
            )
        }

        // Info differs from Success only in its drawable, its description and its iconColor. It
        // keeps the gray03 background and stroke and uses black for the icon.
        SnackBarVariants.Info -> {
            SnackBarStyle(
                icon = R.drawable.icon_simple_info,
                iconDescription = stringResource(R.string.a11y_info_icon),
                backgroundColor = themeProvider.colors.gray03,
                iconSize = themeProvider.iconDimension.small,
                iconContainerSize = themeProvider.iconDimension.small,
                iconColor = themeProvider.colors.black,
                strokeColor = themeProvider.colors.gray03,
                titleTextStyle = themeProvider.typography.titleMedium,
                titleTextColor = themeProvider.colors.textLight,
                bodyTextStyle = themeProvider.typography.overLineLRegular,
                bodyTextColor = themeProvider.colors.textLight,
                hyperLinkTextStyle = themeProvider.typography.overLineLMedium,
                hyperLinkTextColor = themeProvider.colors.systemLinks,
            )
        }
    }
