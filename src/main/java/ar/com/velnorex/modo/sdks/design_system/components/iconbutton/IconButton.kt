package ar.com.velnorex.modo.sdks.design_system.components.iconbutton

import androidx.annotation.DrawableRes
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.bottomShadow
import ar.com.velnorex.modo.sdks.design_system.commons.extensions.dashedBorder
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * Composable function that renders an icon button with customizable size, shape, and variant.
 *
 * This function provides flexibility in terms of the button's appearance and behavior, allowing
 * for different shapes (circle or rounded rectangle), sizes (small or large), and variants
 * (solid, alpha, dash, or floating) to be applied based on design or functional requirements.
 * The button can also accept a custom icon and an on-click handler. The color can be overridden,
 * but by default, it uses the theme's provided color. Additionally, any modifications to the
 * visual appearance can be further customized using the [modifier] parameter.
 *
 * @param modifier A modifier to be applied to the button for layout adjustments or visual changes. Default is [Modifier].
 * @param variant The variant of the button, which defines the button style (solid, alpha, dash, floating). Default is [IconButtonVariant.SOLID].
 * @param size The size of the button, which can either be small or large. Default is [IconButtonSize.LARGE].
 * @param shape The shape of the button, which can be either circle or rounded rectangle. Default is [IconButtonShape.CIRCLE].
 * @param iconRes The resource ID of the icon to display inside the button.
 * @param color An optional color parameter. If not provided, the theme's default black color will be used.
 * @param provider The theme provider instance used to retrieve color and shape information during composition.
 * @param onClick A lambda function that will be invoked when the button is clicked. Default is a no-op lambda.
 */
@Suppress("LongMethod")
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    variant: IconButtonVariant = IconButtonVariant.SOLID,
    size: IconButtonSize = IconButtonSize.LARGE,
    shape: IconButtonShape = IconButtonShape.CIRCLE,
    @DrawableRes iconRes: Int,
    color: Color? = null,
    provider: ThemeProvider = get(),
    onClick: () -> Unit = {},
) {
    // The same interaction source feeds clickable and collectIsPressedAsState, so presses on the
    // button drive isPressed and the fill color; a separate instance would never report a press.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val density = LocalDensity.current

    // This shadows the shape parameter with a concrete Shape, and the same value goes to the
    // shadow, clip, dashed border and Surface so their outlines always match.
    val shape =
        when (shape) {
            IconButtonShape.CIRCLE -> CircleShape
            // Corner radius follows the button size: radius.small for SMALL, radius.medium for
            // every other size.
            IconButtonShape.ROUNDED_RECTANGLE ->
                RoundedCornerShape(
                    if (size == IconButtonSize.SMALL) {
                        provider.radius.small
                    } else {
                        provider.radius.medium
                    },
                )
        }
    // Fill color of the Surface, chosen by variant and press state; FLOATING at rest shares
    // SOLID's color, and FLOATING pressed uses the color ALPHA and DASH show at rest.
    val opacity =
        when (variant) {
            IconButtonVariant.SOLID ->
                if (isPressed) {
                    provider.colors.opacityBlack05
                } else {
                    provider.colors.backgroundHomeSection
                }
            IconButtonVariant.ALPHA, IconButtonVariant.DASH ->
                if (isPressed) {
                    provider.colors.opacityBlack05
                } else {
                    provider.colors.opacityBlack02
                }
            IconButtonVariant.FLOATING ->
                if (isPressed) {
                    provider.colors.opacityBlack02
                } else {
                    provider.colors.backgroundHomeSection
                }
        }

    // DASH ignores the color argument so the icon always matches the dashed border's
    // provider.colors.default; other variants fall back to provider.colors.black when color is
    // null.
    val iconColor =
        when (variant) {
            IconButtonVariant.SOLID, IconButtonVariant.ALPHA, IconButtonVariant.FLOATING -> color ?: provider.colors.black
            IconButtonVariant.DASH -> provider.colors.default
        }

    // Modifier order matters: the shadow comes before clip so it is not cut to the shape, and
    // clickable comes after clip so its indication stays inside the shape.
    Surface(
        modifier =
            modifier
                .size(size.size.dp)
                .run {
                    // Surface's own shadowElevation is 0.dp, so for FLOATING this bottomShadow is
                    // the only shadow drawn.
                    if (variant == IconButtonVariant.FLOATING) {
                        this.then(Modifier.bottomShadow(shape = shape, density = density, offsetY = 2.dp))
                    } else {
                        this
                    }
                }
                .clip(shape)
                .run {
                    // Drawn after clip, so the 1.dp dashed stroke is bounded by the same shape as
                    // the fill.
                    if (variant == IconButtonVariant.DASH) {
                        this.then(
                            Modifier.dashedBorder(
                                color = provider.colors.default,
                                shape = shape,
                                strokeWidth = 1.dp,
                                dashWidth = 5.dp,
                                gapWidth = 3.dp,
                            ),
                        )
                    } else {
                        this
                    }
                }
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    onClick = onClick,
                ),
        shape = shape,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        color = opacity,
    ) {
        // Centers the icon; the Surface would otherwise stretch it to the button's size
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // No contentDescription is set, so this composable gives accessibility services no
            // label; one has to come through the modifier.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = iconColor,
                modifier =
                    Modifier.size(
                        when (size) {
                            // Icon size depends only on the size enum, not on size.size, so
                            // changing a button size does not rescale its icon.
                            IconButtonSize.LARGE -> 24.dp
                            IconButtonSize.SMALL -> 16.dp
                        },
                    ),
            )
        }
    }
}

/**
 * Preview for the [IconButton] component displaying different variants and sizes of icon buttons.
 *
 * This preview composable provides a visual representation of icon buttons in different configurations.
 * It uses a provided theme to apply appropriate styles and colors for the icon buttons.
 * The component displays several rows of icon buttons with various variants (solid, alpha, dash, floating)
 * and sizes (small, large), as well as both circle and rounded rectangle shapes. This helps designers and
 * developers see how different icon button configurations look in various UI contexts.
 *
 * @param provider The theme provider instance, passed as a preview parameter, used to apply theme-based styling to the icon buttons.
 */
@Suppress("LongMethod")
@Preview(showBackground = true)
@Composable
fun IconButtonPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) provider: ThemeProvider,
) {
    // Row one shows every variant as a circle, large then small; row two repeats them with
    // ROUNDED_RECTANGLE.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            IconButton(
                variant = IconButtonVariant.SOLID,
                size = IconButtonSize.LARGE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.ALPHA,
                size = IconButtonSize.LARGE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.DASH,
                size = IconButtonSize.LARGE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.FLOATING,
                size = IconButtonSize.LARGE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            // spacedBy also applies around the Spacer, so the large and small groups end up 4 + 8
            // + 4 = 16.dp apart.
            Spacer(Modifier.width(8.dp))
            // No variant is passed, so this uses the default SOLID.
            IconButton(
                size = IconButtonSize.SMALL,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.ALPHA,
                size = IconButtonSize.SMALL,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.DASH,
                size = IconButtonSize.SMALL,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.FLOATING,
                size = IconButtonSize.SMALL,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
        }
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            IconButton(
                variant = IconButtonVariant.SOLID,
                size = IconButtonSize.LARGE,
                shape = IconButtonShape.ROUNDED_RECTANGLE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            // No size is passed, so this renders at the default LARGE.
            IconButton(
                variant = IconButtonVariant.SOLID,
                shape = IconButtonShape.ROUNDED_RECTANGLE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.DASH,
                shape = IconButtonShape.ROUNDED_RECTANGLE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.FLOATING,
                shape = IconButtonShape.ROUNDED_RECTANGLE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            Spacer(Modifier.width(8.dp))
            IconButton(
                variant = IconButtonVariant.SOLID,
                size = IconButtonSize.SMALL,
                shape = IconButtonShape.ROUNDED_RECTANGLE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.SOLID,
                size = IconButtonSize.SMALL,
                shape = IconButtonShape.ROUNDED_RECTANGLE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.DASH,
                size = IconButtonSize.SMALL,
                shape = IconButtonShape.ROUNDED_RECTANGLE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
            IconButton(
                variant = IconButtonVariant.FLOATING,
                size = IconButtonSize.SMALL,
                shape = IconButtonShape.ROUNDED_RECTANGLE,
                iconRes = R.drawable.icon_simple_replace_me,
                provider = provider,
            )
        }
    }
}
