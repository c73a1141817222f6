/*
 * Draws a pill-shaped chip with an optional round image at the start, a centred label and an
 * optional close icon at the end, with colours, radius, spacing and sizes all taken from a
 * ThemeProvider. Chip picks its fill, border and side padding from the selected flag and from
 * which optional inputs are present. It then lays out DisplayIconImage, the label box and
 * DisplayCloseButton in a row. Each helper emits nothing when its nullable input is null. A tap
 * anywhere on the row calls onClick, and the close box has its own handler.
 */
package ar.com.velnorex.modo.sdks.design_system.components.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

@Composable
fun Chip(
    text: String,
    selected: Boolean = false,
    size: ChipSize = ChipSize.SMALL,
    iconImage: String? = null,
    onClick: () -> Unit,
    onClose: (() -> Unit)? = null,
    // Resolved from the Koin root scope when not supplied
    themeProvider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        remember(null, null) { scope.get<ThemeProvider>(ThemeProvider::class, null, null) }
    },
) {
    // The same interaction source goes to the row's clickable and the close box's clickable, so
    // both feed one source; indication is null in both, so no ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    val backgroundColor = if (selected) themeProvider.colors.default10 else themeProvider.colors.white
    val borderColor = if (selected) themeProvider.colors.default else themeProvider.colors.gray20
    // Selected chips get a 2.dp border in the default colour over a default10 fill; unselected
    // chips get a 1.dp gray20 border over white.
    val borderWidth = if (selected) 2.dp else 1.dp
    // Each side's padding shrinks when that side holds extra content: xxSmall at the start with an
    // image, xxxSmall at the end with a close icon, and xSmall otherwise.
    val topStartPadding = getLeftPadding(iconImage, themeProvider)
    val topEndPadding = getRightPadding(onClose, themeProvider)

    // Background and border share the extraLarge rounded shape so the fill and outline line up;
    // padding comes last in the chain, so it insets the content within the border.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(themeProvider.radius.extraLarge),
            )
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(themeProvider.radius.extraLarge),
            )
            .padding(
                start = topStartPadding,
                end = topEndPadding,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DisplayIconImage(iconImage, size, themeProvider)
        // This box sets the chip's height: 32.dp for SMALL and 40.dp for any other size, so LARGE
        // gives 40.dp; the row's vertical centring aligns the image and close icon to it.
        Box(
            modifier = Modifier.height(
                if (size == ChipSize.SMALL) {
                    32.dp
                } else {
                    40.dp
                },
            ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = text,
                color = themeProvider.colors.black,
                style = themeProvider.typography.captionMedium,
                textAlign = TextAlign.Center,
            )
        }
        DisplayCloseButton(onClose, themeProvider, interactionSource)
    }
}

@Composable
fun DisplayCloseButton(
    onClose: (() -> Unit)?,
    themeProvider: ThemeProvider,
    interactionSource: MutableInteractionSource,
) {
    // When onClose is null nothing is emitted, which matches getRightPadding falling back to the
    // wider xSmall end padding.
    onClose?.let {
        Box(
            modifier = Modifier
                .testTag(StringDecoder.decode("GGFj"))
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = it,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Box stacks its children, so this spacer and the icon both sit at the top-start
            // corner rather than side by side.
            Spacer(Modifier.size(themeProvider.spacing.xxxSmall))
            Icon(
                iconResId = R.drawable.icon_simple_close,
                width = themeProvider.iconDimension.regular,
                height = themeProvider.iconDimension.regular,
                tint = themeProvider.colors.black,
            )
        }
    }
}

@Composable
fun DisplayIconImage(
    iconImage: String?,
    size: ChipSize,
    themeProvider: ThemeProvider,
) {
    // A null iconImage emits neither image nor spacer. LARGE chips use iconDimension.small and
    // others use xSmall; the image is clipped to a circle and cropped to fill it.
    iconImage?.let {
        MainImage(
            modifier = Modifier
                .clip(CircleShape)
                .testTag(StringDecoder.decode("GGFD"))
                .size(
                    if (size == ChipSize.LARGE) {
                        themeProvider.iconDimension.small
                    } else {
                        themeProvider.iconDimension.xSmall
                    },
                ),
            scale = ContentScale.Crop,
            url = it,
            contentDescription = stringResource(R.string.chip_icon_image),
        )
        // The xxSmall gap separates the image from the label and exists only when an image is
        // shown.
        Spacer(Modifier.size(themeProvider.spacing.xxSmall))
    }
}

private fun getLeftPadding(iconImage: String?, themeProvider: ThemeProvider): Dp = if (iconImage != null) {
    themeProvider.spacing.xxSmall
} else {
    themeProvider.spacing.xSmall
}

private fun getRightPadding(onCloseClick: (() -> Unit)?, themeProvider: ThemeProvider): Dp = if (onCloseClick != null) {
    themeProvider.spacing.xxxSmall
} else {
    themeProvider.spacing.xSmall
}
