/*
 * Maps each toast variant to its ToastStyle. Dark variants use black fill and stroke with white
 * text. Light variants use gray08 fill and stroke with textLight text. Error, Warning and Success
 * add an icon and a localized accessibility description. Default variants keep ToastStyle's null
 * icon and default description.
 */
package ar.com.velnorex.modo.sdks.design_system.components.toast

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * This must run in a composable context because stringResource reads the current resources.
 */
@Composable
fun getToastStyles(
    variant: ToastVariants,
    themeProvider: ThemeProvider,
): ToastStyle {
    // With no else branch, this when compiles only if it covers every ToastVariants value, so
    // adding a variant requires a new branch here.
    return when (variant) {
        // Fill and stroke share one color, so the 1dp border Toast draws blends into the
        // background rather than showing as a separate edge.
        ToastVariants.ErrorDark -> {
            ToastStyle(
                icon = R.drawable.icon_simple_error,
                iconDescription = stringResource(R.string.a11y_error_icon),
                backgroundColor = themeProvider.colors.black,
                strokeColor = themeProvider.colors.black,
                textColor = themeProvider.colors.white,
            )
        }
        ToastVariants.WarningDark -> {
            ToastStyle(
                icon = R.drawable.icon_simple_warning,
                iconDescription = stringResource(R.string.a11y_warning_icon),
                backgroundColor = themeProvider.colors.black,
                strokeColor = themeProvider.colors.black,
                textColor = themeProvider.colors.white,
            )
        }
        ToastVariants.SuccessDark -> {
            ToastStyle(
                icon = R.drawable.icon_simple_circle_check,
                iconDescription = stringResource(R.string.a11y_success_icon),
                backgroundColor = themeProvider.colors.black,
                strokeColor = themeProvider.colors.black,
                textColor = themeProvider.colors.white,
            )
        }
        // No icon is passed, so Toast skips the image and spacer, and the default iconDescription
        // goes unused.
        ToastVariants.DefaultDark -> {
            ToastStyle(
                backgroundColor = themeProvider.colors.black,
                strokeColor = themeProvider.colors.black,
                textColor = themeProvider.colors.white,
            )
        }
        // Light variants reuse the same icons and descriptions as their Dark counterparts; only
        // the three colors change.
        ToastVariants.ErrorLight -> {
            ToastStyle(
                icon = R.drawable.icon_simple_error,
                iconDescription = stringResource(R.string.a11y_error_icon),
                backgroundColor = themeProvider.colors.gray08,
                strokeColor = themeProvider.colors.gray08,
                textColor = themeProvider.colors.textLight,
            )
        }
        ToastVariants.WarningLight -> {
            ToastStyle(
                icon = R.drawable.icon_simple_warning,
                iconDescription = stringResource(R.string.a11y_warning_icon),
                backgroundColor = themeProvider.colors.gray08,
                strokeColor = themeProvider.colors.gray08,
                textColor = themeProvider.colors.textLight,
            )
        }
        ToastVariants.SuccessLight -> {
            ToastStyle(
                icon = R.drawable.icon_simple_circle_check,
                iconDescription = stringResource(R.string.a11y_success_icon),
                backgroundColor = themeProvider.colors.gray08,
                strokeColor = themeProvider.colors.gray08,
                textColor = themeProvider.colors.textLight,
            )
        }
        // For example, DefaultLight yields a null icon, gray08 for background and stroke, and
        // textLight for the text.
        ToastVariants.DefaultLight -> {
            ToastStyle(
                backgroundColor = themeProvider.colors.gray08,
                strokeColor = themeProvider.colors.gray08,
                textColor = themeProvider.colors.textLight,
            )
        }
    }
}
