/*
 * Draws a tappable list row in Jetpack Compose: an optional top divider, a leading icon, a label
 * that fills the remaining width, a trailing chevron, and an optional bottom divider. All colors,
 * icon sizes, spacing and typography come from a ThemeProvider. By default that provider is
 * resolved through Koin's get(), while the previews pass one in explicitly. A non-null
 * backgroundColor switches the row to a filled-circle icon style with different icon dimensions
 * and indented dividers. Both previews render that filled style, each with a different circle
 * color.
 */
package ar.com.velnorex.modo.sdks.design_system.components.listaction

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * The whole row is one accessibility node described by text, and its inner icon, label and chevron
 * are marked invisibleToUser, which needs the ExperimentalComposeUiApi opt-in. Each null styling
 * argument falls back to a theme value.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ListAction(
    provider: ThemeProvider = get(),
    @DrawableRes iconRes: Int,
    text: String,
    backgroundColor: Color? = null,
    iconTint: Color? = null,
    textColor: Color? = null,
    textStyle: TextStyle? = null,
    showTopDivider: Boolean = true,
    showBottomDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    val iconDimension = provider.iconDimension
    // With a backgroundColor, the icon is drawn at width small and height xmedium. Without one,
    // both sides are regular, so the icon is square.
    val iconSize = if (backgroundColor != null) iconDimension.small else iconDimension.regular
    val iconSizeXMedium = if (backgroundColor != null) iconDimension.xmedium else iconDimension.regular
    // Remembered so that recomposition keeps handing the same interaction source to the click
    // modifier.
    val interactionSource = remember { MutableInteractionSource() }

    // Clicks go through the project's clickableWithoutRippleAndTransparent extension with the
    // remembered source. onClick defaults to a no-op, and the row is at least 56dp tall.
    Column(
        modifier = Modifier
            .semantics { contentDescription = text }
            .wrapContentSize()
            .defaultMinSize(minHeight = 56.dp)
            .clickableWithoutRippleAndTransparent(interactionSource, onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top divider is on by default and the bottom one is off. Rows stacked in a column
        // therefore get one divider between each pair of neighbours.
        if (showTopDivider)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (backgroundColor != null) Spacer(modifier = Modifier.width(52.dp))
                HorizontalDivider(thickness = 0.5.dp, color = provider.colors.gray08)
            }

        Spacer(modifier = Modifier.height(provider.spacing.xSmall))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .then(if (backgroundColor != null) Modifier.background(backgroundColor, CircleShape) else Modifier),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    provider = provider,
                    iconResId = iconRes,
                    contentDescription = StringDecoder.decode("GGJG"),
                    width = iconSize,
                    height = iconSizeXMedium,
                    tint = iconTint ?: provider.colors.textLight,
                )
            }

            Spacer(modifier = Modifier.width(provider.spacing.xSmall))

            Text(
                modifier = Modifier
                    .weight(1f)
                    .semantics { invisibleToUser() },
                text = text,
                color = textColor ?: provider.colors.textLight,
                style = textStyle ?: provider.typography.titleRegular
            )

            Box(
                modifier = Modifier.semantics { invisibleToUser() },
                contentAlignment = Alignment.TopStart
            ) {
                // The chevron uses Icon's own default size and tint, so backgroundColor and
                // iconTint do not affect it.
                Icon(
                    provider = provider,
                    iconResId = R.drawable.ic_chevron_right,
                    contentDescription = StringDecoder.decode("GGJT")
                )
            }
        }

        Spacer(modifier = Modifier.height(provider.spacing.xSmall))

        if (showBottomDivider)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                if (backgroundColor != null) Spacer(modifier = Modifier.width(52.dp))
                HorizontalDivider(thickness = 0.5.dp, color = provider.colors.gray08)
            }
    }
}


/**
 * The theme comes from ThemeProviderPreviewParameter rather than Koin, and the row is wrapped in
 * vertical padding so its dividers are visible in the preview.
 */
@Preview
@Composable
fun ListActionPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    Box(
        modifier = Modifier.padding(vertical = themeProvider.spacing.small),
        contentAlignment = Alignment.TopStart
    ) {
        ListAction(
            provider = themeProvider,
            iconRes = R.drawable.icon_simple_replace_me,
            text = StringDecoder.decode("GGJj"),
            backgroundColor = themeProvider.colors.blueDefault,
            iconTint = themeProvider.colors.white
        )
    }
}

/**
 * Same setup as the previous preview, but the icon sits on a green circle instead of a blue one.
 */
@Preview
@Composable
fun ListActionCellPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    Box(
        modifier = Modifier.padding(vertical = themeProvider.spacing.small),
        contentAlignment = Alignment.TopStart
    ) {
        ListAction(
            provider = themeProvider,
            iconRes = R.drawable.icon_simple_replace_me,
            text = StringDecoder.decode("GGJZ"),
            backgroundColor = themeProvider.colors.greenDefault,
            iconTint = themeProvider.colors.white
        )
    }
}
