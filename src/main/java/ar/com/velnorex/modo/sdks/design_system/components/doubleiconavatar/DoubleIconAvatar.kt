/*
 * Draws two overlapping circular avatar images inside one square box sized from the avatar size
 * table, the first pinned to the top-start corner and the second to the bottom-end corner. The
 * container size is resolved to pixels and wrapped in DoubleIconAvatarProps so each item can
 * derive its 0.8-scaled icon size, then converted back to Dp for layout. title and initials feed
 * the first item, subtitle and secondaryText feed the second, with the same color defaults for
 * both; withBorder adds a filled circle and outline behind them.
 */
package ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.avatar.getAvatarProperties
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import org.koin.androidx.compose.get

@Composable
fun DoubleIconAvatar(
    title: String? = null,
    subtitle: String? = null,
    initials: String? = null,
    secondaryText: String? = null,
    size: AvatarSize,
    backgroundColor: Color? = null,
    color: Color? = null,
    withBorder: Boolean,
    provider: ThemeProvider = get(),
) {
    // Pixels are needed because DoubleIconAvatarProps does its ratio math on a Float, and
    // LocalDensity supplies the scale for toPx.
    val containerSizeInPx =
        with(LocalDensity.current) {
            val properties = getAvatarProperties(size, provider)
            properties.containerSize.toPx()
        }

    val props = DoubleIconAvatarProps(containerSize = containerSizeInPx)
    val defaultBackgroundColor = if (withBorder) provider.colors.gray03 else Color.Transparent
    val propStyles = DoubleIconAvatarProps(containerSize = props.containerSize)

    val containerSize = convertPxToDp(props.containerSize)

    // With a border, the gray circle is painted and the 1dp outline is then drawn over its edge,
    // both in a circle shape; without one the box stays unstyled.
    val modifier =
        Modifier
            .size(containerSize)
            .then(
                if (withBorder) {
                    Modifier
                        .background(defaultBackgroundColor, CircleShape)
                        .border(1.dp, provider.colors.opacityBlack05, CircleShape)
                } else {
                    Modifier
                },
            )

    val defaultColor = color ?: provider.colors.default
    val defaultSecondaryColor = backgroundColor ?: provider.colors.light

    // Each item is 0.8 of the container, so aligning one to TopStart and one to BottomEnd leaves
    // them overlapping diagonally: for a 100px container each is 80px, offset by 20px on both
    // axes.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier.align(Alignment.TopStart),
            contentAlignment = Alignment.TopStart,
        ) {
            DoubleIconAvatarItem(
                title = title,
                subtitle = initials,
                firstColorValue = defaultColor,
                secondColorValue = defaultSecondaryColor,
                props = propStyles,
            )
        }
        Box(
            modifier = Modifier.align(Alignment.BottomEnd),
            contentAlignment = Alignment.TopStart,
        ) {
            DoubleIconAvatarItem(
                title = subtitle,
                subtitle = secondaryText,
                firstColorValue = color ?: provider.colors.default,
                secondColorValue = backgroundColor ?: provider.colors.light,
                props = propStyles,
            )
        }
    }
}

/**
 * Reverses the toPx step above using the current composition density.
 */
@Composable
fun convertPxToDp(pixel: Float): Dp = with(LocalDensity.current) { pixel.toDp() }
