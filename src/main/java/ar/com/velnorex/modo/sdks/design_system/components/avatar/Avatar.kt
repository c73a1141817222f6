/*
 * Draws a circular avatar from theme values: getAvatarProperties turns a size preset into a
 * container size, text style and icon size, and Avatar uses those for every branch. Avatar paints
 * a bordered, filled circle and puts exactly one thing in it: a remote image, the initials, or
 * AvatarIcon. When the image is used, its placeholder repeats the initials-or-icon choice. Colors
 * fall back to theme colors when none is given.
 */
package ar.com.velnorex.modo.sdks.design_system.components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

/**
 * badgeColor already defaults to the theme's default color, so the fallback inside only matters
 * when a caller passes null explicitly. It tints both the initials and the icon.
 */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider = get(),
    initials: String? = null,
    subtitle: String? = null,
    color: Color? = null,
    size: AvatarSize = AvatarSize.REGULAR,
    iconProps: AvatarIconProps,
    badgeColor: Color? = themeProvider.colors.default
) {
    // Resolved once here so the image, text and icon branches all share one container size and
    // style.
    val avatarProperties = getAvatarProperties(size, themeProvider)

    // Border and background both use CircleShape, so the content sits inside one circle. The
    // background uses the theme's light color when color is null.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) {}
            .size(avatarProperties.containerSize)
            .border(
                width = 1.dp,
                color = themeProvider.colors.opacityBlack05,
                shape = CircleShape
            )
            .background(color = color ?: themeProvider.colors.light, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // An image URL wins over the initials, which win over the icon.
        subtitle?.let {
            // subtitle is passed as the image URL. The image is sized to the container and clipped
            // to a circle so it stays inside the border.
            MainImage(
                modifier = Modifier
                    .size(avatarProperties.containerSize)
                    .clip(CircleShape),
                scale = ContentScale.Fit,
                url = it,
                placeholder = {
                    if (initials != null) {
                        Text(
                            text = initials,
                            color = badgeColor ?: themeProvider.colors.default,
                            style = avatarProperties.textStyle
                        )
                    } else {
                        AvatarIcon(
                            iconProps,
                            avatarProperties,
                            badgeColor
                        )
                    }
                },
                themeProvider = themeProvider
            )
        } ?: initials?.let {
            // Reached only when subtitle is null and initials is not. An empty string still takes
            // this branch and draws no visible text.
            Text(
                text = initials,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {}
                    .testTag(StringDecoder.decode("Gtpm")),
                color = badgeColor ?: themeProvider.colors.default,
                style = avatarProperties.textStyle
            )
        } ?: run {
            // Reached only when both subtitle and initials are null. iconProps has no default, so
            // an icon is always available here.
            AvatarIcon(
                iconProps,
                avatarProperties,
                badgeColor
            )
        }
    }
}

/**
 * Draws iconProps.resId as a square of avatarProps.iconSize, tinted with color. The tagged Box
 * lets tests find the icon.
 */
@Composable
fun AvatarIcon(iconProps: AvatarIconProps, avatarProps: AvatarProps, color: Color?) {
    Box(
        modifier = Modifier.testTag(StringDecoder.decode("GtpM")),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            iconResId = iconProps.resId,
            width = avatarProps.iconSize,
            height = avatarProps.iconSize,
            tint = color
        )
    }
}

/**
 * Because this when is an expression, it must cover every AvatarSize value. For example, REGULAR
 * gives an xLarge container, h3Medium text and a medium icon.
 */
fun getAvatarProperties(avatarSize: AvatarSize, themeProvider: ThemeProvider): AvatarProps =
    when (avatarSize) {
        AvatarSize.XXSMALL -> AvatarProps(
            containerSize = themeProvider.iconDimension.regular,
            textStyle = themeProvider.typography.overLineLMedium,
            iconSize = themeProvider.iconDimension.small
        )

        AvatarSize.XSMALL -> AvatarProps(
            containerSize = themeProvider.iconDimension.xmedium,
            textStyle = themeProvider.typography.overLineLMedium,
            iconSize = themeProvider.iconDimension.regular
        )

        // SMALL uses the same regular icon size as XSMALL, but a large container and bodyMedium
        // text.
        AvatarSize.SMALL -> AvatarProps(
            containerSize = themeProvider.iconDimension.large,
            textStyle = themeProvider.typography.bodyMedium,
            iconSize = themeProvider.iconDimension.regular
        )

        AvatarSize.REGULAR -> AvatarProps(
            containerSize = themeProvider.iconDimension.xLarge,
            textStyle = themeProvider.typography.h3Medium,
            iconSize = themeProvider.iconDimension.medium
        )

        AvatarSize.MEDIUM -> AvatarProps(
            containerSize = themeProvider.iconDimension.xxLarge,
            textStyle = themeProvider.typography.h1Medium,
            iconSize = themeProvider.iconDimension.large
        )
    }
