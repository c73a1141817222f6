/*
 * Maps tooltip enum choices to concrete styling for the design system's tooltip component.
 * getTooltipArrowPosition turns an arrow position into a TooltipArrowPositionStyle that pairs a
 * top/bottom flag with a horizontal Alignment. getTooltipStyles turns a TooltipVariants value into
 * a TooltipStyle whose colors, font, spacing and radius are all read from the passed
 * ThemeProvider. Both are stateless lookups, but getTooltipStyles is composable, so it must be
 * called during composition.
 */
package ar.com.velnorex.modo.sdks.design_system.components.tooltip

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

/**
 * Resolves placement in two independent parts. The Boolean is true for the three Top positions and
 * false for the three Bottom ones, and the Alignment is Start for Left, CenterHorizontally for
 * Center and End for Right, so BottomRight yields (false, Alignment.End). The when is an
 * expression with no else, so a new TooltipArrowPosition entry won't compile until it gets a
 * branch here.
 */
fun getTooltipArrowPosition(position: TooltipArrowPosition) = when (position) {
    TooltipArrowPosition.TopLeft -> TooltipArrowPositionStyle(
        true,
        Alignment.Start
    )

    TooltipArrowPosition.BottomLeft -> TooltipArrowPositionStyle(
        false,
        Alignment.Start
    )

    TooltipArrowPosition.TopCenter -> TooltipArrowPositionStyle(
        true,
        Alignment.CenterHorizontally
    )

    TooltipArrowPosition.BottomCenter -> TooltipArrowPositionStyle(
        false,
        Alignment.CenterHorizontally
    )

    TooltipArrowPosition.TopRight -> TooltipArrowPositionStyle(true, Alignment.End)
    TooltipArrowPosition.BottomRight -> TooltipArrowPositionStyle(false, Alignment.End)
}

/**
 * Composable because the icon variants take their iconDescription from stringResource, which reads
 * resources from the current composition. Every branch uses overLineLMedium, xSmall horizontal and
 * left padding, xxSmall right padding and radius.small, and sets strokeColor equal to
 * backgroundColor. The variants therefore differ only in icon, description, tint, fill, text color
 * and vertical padding.
 */
@Composable
fun getTooltipStyles(
    variant: TooltipVariants,
    themeProvider: ThemeProvider
): TooltipStyle {
    // This when also has no else branch, so any added TooltipVariants value needs its own
    // TooltipStyle here before the code compiles.
    return when (variant) {
        // Uses icon_simple_fingeraction tinted white on the theme's default color with textDark
        // text, and xxSmall vertical padding like every variant that has an icon.
        TooltipVariants.DefaultLight -> {
            TooltipStyle(
                icon = R.drawable.icon_simple_fingeraction,
                iconDescription = stringResource(R.string.a11y_attention_icon),
                iconTintColor = themeProvider.colors.white,
                backgroundColor = themeProvider.colors.default,
                strokeColor = themeProvider.colors.default,
                textColor = themeProvider.colors.textDark,
                font = themeProvider.typography.overLineLMedium,
                horizontalPadding = themeProvider.spacing.xSmall,
                verticalPadding = themeProvider.spacing.xxSmall,
                leftPadding = themeProvider.spacing.xSmall,
                rightPadding = themeProvider.spacing.xxSmall,
                cornerRadius = themeProvider.radius.small
            )
        }

        // Same icon and spacing as DefaultLight, with gray03 fill and stroke, black tint and
        // textLight text.
        TooltipVariants.DefaultDark -> {
            TooltipStyle(
                icon = R.drawable.icon_simple_fingeraction,
                iconDescription = stringResource(R.string.a11y_attention_icon),
                iconTintColor = themeProvider.colors.black,
                backgroundColor = themeProvider.colors.gray03,
                strokeColor = themeProvider.colors.gray03,
                textColor = themeProvider.colors.textLight,
                font = themeProvider.typography.overLineLMedium,
                horizontalPadding = themeProvider.spacing.xSmall,
                verticalPadding = themeProvider.spacing.xxSmall,
                leftPadding = themeProvider.spacing.xSmall,
                rightPadding = themeProvider.spacing.xxSmall,
                cornerRadius = themeProvider.radius.small
            )
        }

        // The icon is null, yet description and tint are still set, with the description coming
        // from StringDecoder.decode rather than a string resource. Vertical padding is xSmall
        // here, not the xxSmall used by the variants with an icon.
        TooltipVariants.DefaultLightWithoutIcon -> {
            TooltipStyle(
                backgroundColor = themeProvider.colors.default,
                strokeColor = themeProvider.colors.default,
                textColor = themeProvider.colors.textDark,
                font = themeProvider.typography.overLineLMedium,
                horizontalPadding = themeProvider.spacing.xSmall,
                verticalPadding = themeProvider.spacing.xSmall,
                leftPadding = themeProvider.spacing.xSmall,
                rightPadding = themeProvider.spacing.xxSmall,
                cornerRadius = themeProvider.radius.small,
                icon = null,
                iconDescription = StringDecoder.decode("GuYO"),
                iconTintColor = themeProvider.colors.white,
            )
        }

        // Reuses DefaultDark's colors with the null icon and xSmall vertical padding of
        // DefaultLightWithoutIcon. Its description also comes from StringDecoder.decode, but with
        // a different constant argument.
        TooltipVariants.DefaultDarkWithoutIcon -> {
            TooltipStyle(
                backgroundColor = themeProvider.colors.gray03,
                strokeColor = themeProvider.colors.gray03,
                textColor = themeProvider.colors.textLight,
                font = themeProvider.typography.overLineLMedium,
                horizontalPadding = themeProvider.spacing.xSmall,
                verticalPadding = themeProvider.spacing.xSmall,
                leftPadding = themeProvider.spacing.xSmall,
                rightPadding = themeProvider.spacing.xxSmall,
                cornerRadius = themeProvider.radius.small,
                icon = null,
                iconDescription = StringDecoder.decode("GuYp"),
                iconTintColor = themeProvider.colors.black,
            )
        }

        // Both error variants use icon_simple_error, a11y_error_icon, a systemErrorDark tint and
        // textLight text. This light one fills with systemErrorLight.
        TooltipVariants.ErrorLight -> {
            TooltipStyle(
                icon = R.drawable.icon_simple_error,
                iconDescription = stringResource(R.string.a11y_error_icon),
                iconTintColor = themeProvider.colors.systemErrorDark,
                backgroundColor = themeProvider.colors.systemErrorLight,
                strokeColor = themeProvider.colors.systemErrorLight,
                textColor = themeProvider.colors.textLight,
                font = themeProvider.typography.overLineLMedium,
                horizontalPadding = themeProvider.spacing.xSmall,
                verticalPadding = themeProvider.spacing.xxSmall,
                leftPadding = themeProvider.spacing.xSmall,
                rightPadding = themeProvider.spacing.xxSmall,
                cornerRadius = themeProvider.radius.small
            )
        }

        // Differs from ErrorLight only in backgroundColor and strokeColor, which switch to gray03.
        TooltipVariants.ErrorDark -> {
            TooltipStyle(
                icon = R.drawable.icon_simple_error,
                iconDescription = stringResource(R.string.a11y_error_icon),
                iconTintColor = themeProvider.colors.systemErrorDark,
                backgroundColor = themeProvider.colors.gray03,
                strokeColor = themeProvider.colors.gray03,
                textColor = themeProvider.colors.textLight,
                font = themeProvider.typography.overLineLMedium,
                horizontalPadding = themeProvider.spacing.xSmall,
                verticalPadding = themeProvider.spacing.xxSmall,
                leftPadding = themeProvider.spacing.xSmall,
                rightPadding = themeProvider.spacing.xxSmall,
                cornerRadius = themeProvider.radius.small
            )
        }

        // Follows the error pattern: icon_simple_warning with a systemWarningDark tint and
        // textLight text, filled with systemWarningLight.
        TooltipVariants.WarningLight -> {
            TooltipStyle(
                icon = R.drawable.icon_simple_warning,
                iconDescription = stringResource(R.string.a11y_warning_icon),
                iconTintColor = themeProvider.colors.systemWarningDark,
                backgroundColor = themeProvider.colors.systemWarningLight,
                strokeColor = themeProvider.colors.systemWarningLight,
                textColor = themeProvider.colors.textLight,
                font = themeProvider.typography.overLineLMedium,
                horizontalPadding = themeProvider.spacing.xSmall,
                verticalPadding = themeProvider.spacing.xxSmall,
                leftPadding = themeProvider.spacing.xSmall,
                rightPadding = themeProvider.spacing.xxSmall,
                cornerRadius = themeProvider.radius.small
            )
        }

        // Identical to WarningLight except that fill and stroke use gray03, as in every other Dark
        // variant.
        TooltipVariants.WarningDark -> {
            TooltipStyle(
                icon = R.drawable.icon_simple_warning,
                iconDescription = stringResource(R.string.a11y_warning_icon),
                iconTintColor = themeProvider.colors.systemWarningDark,
                backgroundColor = themeProvider.colors.gray03,
                strokeColor = themeProvider.colors.gray03,
                textColor = themeProvider.colors.textLight,
                font = themeProvider.typography.overLineLMedium,
                horizontalPadding = themeProvider.spacing.xSmall,
                verticalPadding = themeProvider.spacing.xxSmall,
                leftPadding = themeProvider.spacing.xSmall,
                rightPadding = themeProvider.spacing.xxSmall,
                cornerRadius = themeProvider.radius.small
            )
        }
    }
}
