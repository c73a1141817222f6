package ar.com.velnorex.modo.sdks.design_system.components.icon

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

/**
 * Component that displays an icon from an icon name ([iconName]) or a drawable resource ([iconResId]).
 *
 * Exactly one of [iconName] and [iconResId] must be given. The icon is drawn inside a circular
 * container of size [height], optionally filled with [background]; the image itself has size [width].
 *
 * @param provider Theme provider for accessing design system tokens.
 * @param iconName Icon source passed to [MainImage].
 * @param iconResId Resource ID of a local icon drawable.
 * @param contentDescription Text from which the test tag of the icon is derived.
 * @param width Size of the icon image. Default is medium icon size from theme.
 * @param height Size of the icon container. Default is medium icon size from theme.
 * @param background Optional background color applied to the icon container.
 * @param tint Optional tint color applied to the icon drawable.
 * @param errorImageResId Optional fallback drawable resource passed to [MainImage].
 * @param content Composable content passed to [MainImage].
 * @param isAnimated Whether the icon is animated.
 */
@Composable
fun Icon(
    provider: ThemeProvider = get(),
    iconName: String? = null,
    @DrawableRes iconResId: Int? = null,
    contentDescription: String? = null,
    width: Dp = ThemeBaseStyles.IconDimension.medium,
    height: Dp = ThemeBaseStyles.IconDimension.medium,
    background: Color? = null,
    tint: Color? = null,
    @DrawableRes errorImageResId: Int? = null,
    content: @Composable () -> Unit = {},
    isAnimated: Boolean = false,
) {
    // Exactly one icon source is allowed: both null or both set fails here with
    // IllegalArgumentException before anything is drawn.
    require((iconName == null) != (iconResId == null)) {
        StringDecoder.decode("GG9j")
    }

    // The container is sized by height, while width only sizes the inner image. Because clip comes
    // before background, the fill takes the circular shape, and an image wider than the container
    // is cut at the circle's edge.
    val finalModifier = Modifier.size(height)
        .semantics(mergeDescendants = false) {}
        .clip(CircleShape)
        .testTag(
            contentDescription?.replace(StringDecoder.decode("GG9T"), StringDecoder.decode("GG9u"))?.uppercase()
                ?: StringDecoder.decode("GG9m")
        )
        .let { if (background != null) it.background(background) else it }

    // LocalDensity is a composition local, so it is read here in the composable body.
    val density = LocalDensity.current

    Box(modifier = finalModifier, contentAlignment = Alignment.Center) {
        // The conversion truncates toward zero. For example, 10.dp at density 1.75 is 17.5 px,
        // which becomes 17. The same value is used for both pixel dimensions, so the requested
        // bitmap is always square and height plays no part in it.
        val px = with(density) { width.toPx() }.toInt()

        // The image is centred in the container by the Box's contentAlignment.
        MainImage(
            modifier = Modifier.size(width),
            scale = ContentScale.Fit,
            url = iconName,
            placeholderRes = iconResId,
            placeholder = { content() },
            themeProvider = provider,
            tint = tint,
            width = px,
            height = px,


        )
    }
}

/**
 * Only width changes across these three icons. Height keeps its default, so all three containers
 * have the same size.
 */
@Composable
fun IconPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    val iconContentDescription = StringDecoder.decode("GG9D")
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_replace_me,
            contentDescription = iconContentDescription,
            width = themeProvider.iconDimension.small
        )
        ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_replace_me,
            contentDescription = iconContentDescription,
        )
        ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_replace_me,
            contentDescription = iconContentDescription,
            width = themeProvider.iconDimension.large
        )
    }

}

/**
 * The first three icons share a small tinted container with a gray fill and grow only the image
 * inside it. The last three have no background and keep the default container height.
 */
@Composable
fun IconTintPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider
) {
    val iconContentDescription = StringDecoder.decode("GG9Y")
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_replace_me,
            contentDescription = iconContentDescription,
            width = themeProvider.iconDimension.xxSmall,
            height = themeProvider.iconDimension.small,
            background = themeProvider.colors.gray08,
            tint = themeProvider.colors.greenDefault
        )
        ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_replace_me,
            contentDescription = iconContentDescription,
            width = themeProvider.iconDimension.xSmall,
            height = themeProvider.iconDimension.small,
            background = themeProvider.colors.gray08,
            tint = themeProvider.colors.greenDefault
        )
        ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_replace_me,
            contentDescription = iconContentDescription,
            width = themeProvider.iconDimension.small,
            height = themeProvider.iconDimension.small,
            background = themeProvider.colors.gray08,
            tint = themeProvider.colors.greenDefault
        )
        ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_replace_me,
            contentDescription = iconContentDescription,
            width = themeProvider.iconDimension.small,
            tint = themeProvider.colors.greenDefault
        )
        ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_replace_me,
            contentDescription = iconContentDescription,
            width = themeProvider.iconDimension.medium,
            tint = themeProvider.colors.greenDefault
        )
        ar.com.velnorex.modo.sdks.design_system.components.icon.Icon(
            provider = themeProvider,
            iconResId = R.drawable.icon_simple_replace_me,
            contentDescription = iconContentDescription,
            width = themeProvider.iconDimension.large,
            tint = themeProvider.colors.greenDefault
        )
    }

}
