/*
 * Shows caller content inside a rounded-corner box of a given or default size. When a click
 * callback is supplied, it also overlays a small floating close button centered on that box's
 * top-end corner. The theme's small icon size sets both the button size and the extra outer
 * padding, so the button's overhang stays inside the composable's bounds. A preview shows the
 * version with the button and the version without it, one above the other.
 */
package ar.com.velnorex.modo.sdks.design_system.components.assetpreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButton
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonSize
import ar.com.velnorex.modo.sdks.design_system.components.iconbutton.IconButtonVariant
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * A composable function to display an asset preview.
 *
 * @param provider An instance of `ThemeProvider` to handle theming and resources.
 * @param width The width of the asset preview.
 * @param height The height of the asset preview.
 * @param onClick A callback invoked when the close button is clicked; when null, no close button is shown.
 * @param content The content to be displayed inside the asset preview.
 *
 */
@Composable
public fun AssetPreview(
    provider: ThemeProvider = get(),
    width: Dp? = null,
    height: Dp? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // Half the small icon size is how far the close button sticks out past the preview's top and
    // end edges. The pixel value is needed because the offset lambda works in integer pixels.
    val iconSize: Dp = provider.iconDimension.small
    val halfIconSize = iconSize / 2
    val halfIconSizePx = with(LocalDensity.current) { halfIconSize.roundToPx() }

    // Padding is added only when the button exists. The bottom stays at 0 because the button never
    // reaches below the top edge. For example, with a 24.dp icon, start, top and end each get
    // 12.dp, which leaves room for the 12.dp overhang.
    val extendedPadding = if (onClick == null) 0.dp else halfIconSize

    Box(
        modifier =
            Modifier
                .padding(
                    start = extendedPadding,
                    top = extendedPadding,
                    end = extendedPadding,
                    bottom = 0.dp,
                )
                .background(Color.Transparent),
        contentAlignment = Alignment.TopStart,
    ) {
        // Falls back to 98.dp by 55.dp when no size is given. The clip rounds only this inner box,
        // so the close button, a sibling drawn outside it, is not cut off.
        Box(
            modifier =
                Modifier
                    .width(width ?: 98.dp)
                    .height(height ?: 55.dp)
                    .clip(RoundedCornerShape(provider.radius.medium)),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }

        onClick?.let {
            // Shifts the close button by half its size so it sits over the preview's top-end corner
            val popupPositionProvider: androidx.compose.ui.unit.Density.() -> IntOffset =
                remember(halfIconSizePx) {
                    { IntOffset(halfIconSizePx, -halfIconSizePx) }
                }
            // Aligned to the top-end of the outer box's content area, which matches the inner
            // box's top-end corner when the preview is at least as wide and tall as the icon. The
            // offset then moves the button right and up by half its size.
            IconButton(
                modifier =
                    Modifier
                        .offset(popupPositionProvider)
                        .size(iconSize)
                        .align(Alignment.TopEnd),
                provider = provider,
                variant = IconButtonVariant.FLOATING,
                size = IconButtonSize.SMALL,
                iconRes = R.drawable.icon_broken_close,
                color = provider.colors.default,
                onClick = it,
            )
        }
    }
}

@Preview
@Composable
internal fun AssetPreviewPreview(
    @PreviewParameter(provider = ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AssetPreview(
            provider = themeProvider,
            width = 98.dp,
            height = 55.dp,
            onClick = {},
        ) {
            Box(modifier = Modifier.fillMaxSize().background(themeProvider.colors.systemErrorDark))
        }

        // This call omits onClick, so it renders with no close button and no extra padding.
        AssetPreview(
            provider = themeProvider,
            width = 98.dp,
            height = 55.dp,
        ) {
            Box(modifier = Modifier.fillMaxSize().background(themeProvider.colors.default))
        }
    }
}
