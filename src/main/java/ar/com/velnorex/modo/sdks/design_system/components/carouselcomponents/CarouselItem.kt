/*
 * Wraps any content in a clickable, transparent Material 3 Surface that calls `action` on tap, for
 * use as a carousel entry. Colors and corner radius come from a `ThemeProvider`, which Koin
 * supplies unless the caller passes one. When `enabled` is true, a rounded dashed outline is added
 * and the content color changes. The preview and mock below show the item around a black box sized
 * by the carousel width and height helpers.
 */
package ar.com.velnorex.modo.sdks.design_system.components.carouselcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.dashedBorder
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

@Composable
fun CarouselItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    themeProvider: ThemeProvider = get(),
    action: () -> Unit,
    content: @Composable (() -> Unit)
) {
    // `remember` keeps the same interaction source across recompositions, so the Surface's press
    // and hover state is not reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    val colors = themeProvider.colors

    val radius: Dp = themeProvider.radius.large

    // Disabled items pass the caller's modifier through unchanged. Enabled items add a dashed
    // outline in the theme's default color, following the large radius, with 1, 5 and 3 dp passed
    // in that order.
    val border: Modifier = if (!enabled) {
        modifier
    } else {
        modifier.dashedBorder(
            themeProvider.colors.default,
            RoundedCornerShape(radius),
            1.dp,
            5.dp,
            3.dp
        )
    }

    // The Surface has a square shape, a transparent color, no elevation and no border of its own.
    // Only the dashed modifier and the content are visible, and the whole area is clickable.
    Surface(
        onClick = action,
        modifier = modifier
            .padding(0.dp)
            .testTag(StringDecoder.decode("GtPd"))
            .then(border),
        shape = RoundedCornerShape(0.dp),
        color = Color.Transparent,
        contentColor = if (enabled) colors.gray60 else colors.opacityWhite12,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = null,
        interactionSource = interactionSource
    ) {
        content()
    }
}

@Preview(showBackground = true)
@Composable
fun CarouselItemMaterial3Preview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    // Enabled is set so the preview shows the dashed outline, padded by the theme's regular
    // spacing.
    Box(modifier = Modifier.padding(themeProvider.spacing.regular)) {
        CarouselItem(
            enabled = true,
            themeProvider = themeProvider,
            action = {}
        ) {
            CarouselItemMock(themeProvider = themeProvider)
        }
    }
}

@Composable
fun CarouselItemMock(themeProvider: ThemeProvider) {
    // A plain black box at carousel width by carousel height, with corners clipped to the theme's
    // large radius.
    Box(
        modifier = Modifier
            .size(promotionItemWidth().dp, promotionItemHeight().dp)
            .clip(
                RoundedCornerShape(
                    themeProvider.radius.large
                )
            )
            .background(Color.Black)
    )
}
