/*
 * Draws a themed snackbar as a row: an icon, a small gap, then a column with an optional title, an
 * optional message and an optional underlined action label. Colors, text styles and icon sizes
 * come from getSnackBarStyles for the chosen variant. Corner radius and spacing come from the
 * ThemeProvider, which defaults to a Koin lookup. A preview renders SnackBarColumnPreview inside a
 * ResponsiveContainer using a theme provider built for previews.
 */
package ar.com.velnorex.modo.sdks.design_system.components.snackbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.clickableWithoutRippleAndTransparent
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.m1.SnackBarColumnPreview
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * Represents a composable function for creating a customizable SnackBar component.
 *
 * @param title    The title of the SnackBar, which is optional.
 * @param message  The message of the SnackBar, which is optional.
 * @param actionLabel The label of the clickable action text in the SnackBar, which is optional.
 * @param onAction Action executed after click on actionLabel.
 * @param variant  The variant of the SnackBar component.
 * @param provider The theme provider for styling the SnackBar.
 */

@Composable
fun SnackBar(
    title: String? = null,
    message: String? = null,
    actionLabel: String? = null,
    onAction: () -> Unit = {},
    variant: SnackBarVariants,
    provider: ThemeProvider = get()
) {
    // Styles are resolved again on each recomposition from the variant and the provider.
    val styles = getSnackBarStyles(variant, provider)
    // Remembered so the same interaction source lasts across recompositions; only the action
    // label's click modifier uses it.
    val interactionSource = remember { MutableInteractionSource() }
    // Clip and border share provider.radius.small, so the stroke follows the clipped corners, and
    // the padding comes last in the chain, inside the background. Content is vertically centered
    // only when both message and actionLabel are null, as with a title-only snackbar; otherwise it
    // is aligned to the top.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(provider.radius.small))
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = styles.strokeColor,
                ),
                shape = RoundedCornerShape(provider.radius.small),
            )
            .background(color = styles.backgroundColor)
            .padding(
                horizontal = provider.spacing.xSmall,
                vertical = provider.spacing.xSmall,
            ),
        verticalAlignment = if (listOf(
                message, actionLabel
            ).all { it == null }
        ) Alignment.CenterVertically else Alignment.Top,
    ) {
        // The icon's width is iconSize, but its height is iconContainerSize, so the two can
        // differ.
        Icon(
            provider = provider,
            iconResId = styles.icon,
            contentDescription = styles.iconDescription,
            width = styles.iconSize,
            height = styles.iconContainerSize,
            tint = styles.iconColor,
        )
        // Fixed xxSmall gap between the icon and the text column.
        Spacer(modifier = Modifier.width(provider.spacing.xxSmall))
        // The minimum height of iconSize, together with Arrangement.Center, keeps a single short
        // line vertically centered in that height.
        Column(
            modifier = Modifier.heightIn(min = styles.iconSize),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each Text is emitted only when its argument is non-null; an empty string still
            // produces a Text.
            title?.let {
                Text(
                    text = it,
                    color = styles.titleTextColor,
                    style = styles.titleTextStyle,
                )
            }
            message?.let {
                Text(
                    text = it,
                    color = styles.bodyTextColor,
                    style = styles.bodyTextStyle,
                )
            }
            // Only the action label is clickable, and the default onAction does nothing.
            actionLabel?.let {
                Text(
                    text = it,
                    modifier = Modifier.clickableWithoutRippleAndTransparent(interactionSource,
                        onClick = onAction),
                    color = styles.hyperLinkTextColor,
                    textDecoration = TextDecoration.Underline,
                    style = styles.hyperLinkTextStyle,
                )
            }
        }
    }
}

/**
 * Design-time preview only; it takes no parameters.
 */
@DevicesPreview
@Composable
fun SnackBarPreview() {
    // The provider is passed explicitly here, so the preview does not use the Koin default that
    // SnackBar falls back to.
    val provider = initMockThemeProviderForPreview()
    ResponsiveContainer(provider = provider, verticalPadding = provider.spacing.medium) {
        SnackBarColumnPreview(provider)
    }
}
