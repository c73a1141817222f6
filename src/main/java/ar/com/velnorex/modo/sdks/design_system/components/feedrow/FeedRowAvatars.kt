/*
 * Renders the leading avatar of a feed row by picking one of three avatar components from the
 * concrete subtype of the avatar data, always at XSMALL size. Colour and icon names arrive as
 * strings and are turned into resources through getColorByName and getIconByName before they reach
 * the component. A subtype that no branch matches renders nothing.
 */
package ar.com.velnorex.modo.sdks.design_system.components.feedrow

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getColorByName
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.avatar.Avatar
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIconProps
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.doubleiconavatar.DoubleIconAvatar
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import org.koin.androidx.compose.get

/**
 * A composable function that renders an avatar based on the provided [FeedRowAvatarTypeDataClass] type and data.
 *
 * @param avatar FeedRowAvatarTypeDataClass: the avatar to be rendered.
 * @param themeProvider ThemeProvider?: the theme provider for styling components. Defaults to a resolved instance if not provided.
 * */
@Composable
internal fun FeedRowAvatars(
    avatar: FeedRowAvatarTypeDataClass,
    themeProvider: ThemeProvider? = get()
) {
    when (avatar) {
        is FeedRowUserAvatarDataClass -> {
            UserAvatar(
                imageUrl = avatar.imageUrl,
                placeHolder = avatar.floatingIconName?.let {
                    // The placeholder is built only when floatingIconName is non-null, so a user
                    // avatar without it gets a null placeholder. The lookup passes icon_simple_bag
                    // as its second argument.
                    getIconByName(avatar.floatingIconName, R.drawable.icon_simple_bag)
                },
                size = AvatarSize.XSMALL,
                initials = avatar.initials
            )
        }

        is FeedRowDoubleAvatarDataClass -> {
            // Both image URLs go into the title and subtitle slots, and their text fallbacks go
            // into initials and secondaryText. One shared background and tint colour applies to
            // both fallbacks, and the border is always on.
            DoubleIconAvatar(
                size = AvatarSize.XSMALL,
                title = avatar.firstImageUrl,
                initials = avatar.firstImageFallback,
                subtitle = avatar.secondImageUrl,
                secondaryText = avatar.secondImageFallback,
                backgroundColor = getColorByName(
                    avatar.iconsFallbackBackgroundColor,
                ),
                color = getColorByName(avatar.iconsFallbackTintColor),
                withBorder = true,
            )
        }

        is FeedRowAvatarDataClass -> {

            // A null themeProvider is resolved again from Koin here. A missing iconName is
            // replaced by a decoded default name before the icon lookup.
            Avatar(
                themeProvider = themeProvider ?: get(),
                initials = avatar.initials,
                size = AvatarSize.XSMALL,
                badgeColor = getColorByName(avatar.foregroundColor),
                subtitle = avatar.imageUrl,
                color = getColorByName(avatar.backgroundColor),
                iconProps = AvatarIconProps(
                    resId = getIconByName(
                        avatar.iconName ?: StringDecoder.decode("GGlGx"),
                        R.drawable.icon_simple_bag
                    ),
                    contentDescription = StringDecoder.decode("GGlGV")
                )
            )
        }
    }
}
