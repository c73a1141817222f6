/*
 * Renders a user avatar: a base Avatar that shows a user silhouette icon or the given initials,
 * with an optional small circular badge at its bottom-end corner that holds a drawable the caller
 * supplies. UserAvatar gets size-dependent dimensions from getUserAvatarProperties and uses the
 * floating icon size from them to size the badge. Colours come from the ThemeProvider, which
 * defaults to the one Koin's get() resolves. UserAvatarPreview lays out three rows of avatar
 * pairs, with and without the badge, so each variant shows in the IDE preview.
 */
package ar.com.velnorex.modo.sdks.design_system.components.useravatar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.components.avatar.Avatar
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarIconProps
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Every parameter has a default, so UserAvatar() alone draws a regular-size silhouette with no
 * badge; the opt-in is needed because invisibleToUser is experimental API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun UserAvatar(
    themeProvider: ThemeProvider = get(),
    @DrawableRes placeHolder: Int? = null,
    name: String? = null,
    contentDescription: String? = null,
    size: AvatarSize = AvatarSize.REGULAR,
    floatingIconColor: Color = themeProvider.colors.default,
    imageUrl: String? = null,
    initials: String? = null,
) {
    // Resolved from the size on each composition; only floatingIconSize is read below, and it
    // sizes both the badge and its icon.
    val userAvatarProps = getUserAvatarProperties(avatarSize = size, themeProvider = themeProvider)
    // The localized silhouette label serves both as the outer test tag and as the fallback icon
    // description.
    val silhouetteUserRes = stringResource(id = R.string.a11y_user_silhouette)
    // With TopStart alignment the base Avatar sets the box size, while the badge aligns itself to
    // the bottom-end corner.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .testTag(silhouetteUserRes)
            .semantics { invisibleToUser() }
    ) {
        // initials wins over name when both are given: initials "AB" with name "Carlos" shows
        // "AB", and with initials null the name is passed on instead. A null contentDescription
        // falls back to the silhouette label.
        Avatar(
            modifier = Modifier.semantics { invisibleToUser() },
            size = size,
            iconProps = AvatarIconProps(
                resId = R.drawable.icon_simple_user,
                contentDescription = contentDescription ?: silhouetteUserRes,
            ),
            initials = initials ?: name,
            subtitle = imageUrl
        )

        // The badge is drawn only when a placeholder drawable id is supplied; when it is null, the
        // avatar stands alone.
        if (placeHolder != null) {
            // Modifier order matters here: border and background are both drawn with CircleShape
            // before the clip is applied, and the test tag comes from StringDecoder rather than
            // from a literal.
            Box(
                modifier = Modifier
                    .semantics { invisibleToUser() }
                    .align(Alignment.BottomEnd)
                    .size(userAvatarProps.floatingIconSize)
                    .border(1.dp, themeProvider.colors.textDark, CircleShape)
                    .background(themeProvider.colors.default, CircleShape)
                    .testTag(StringDecoder.decode("Gu0G"))
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The icon is as large as the badge itself and uses the textDark tint, so it
                // matches the border colour.
                Icon(
                    provider = themeProvider,
                    iconResId = placeHolder,
                    height = userAvatarProps.floatingIconSize,
                    width = userAvatarProps.floatingIconSize,
                    tint = themeProvider.colors.textDark
                )
            }
        }
    }
}

/**
 * The preview is rendered once for each theme that ThemeProviderPreviewParameter supplies.
 */
@Preview
@Composable
fun UserAvatarPreview(@PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider) {
    // Rows are 4 dp apart, and each row pairs a badged avatar on the left with a plain one on the
    // right.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The first row passes explicit descriptions, so the silhouette label is not used as
            // the description.
            UserAvatar(themeProvider = themeProvider, placeHolder = R.drawable.icon_simple_replace_me, contentDescription = StringDecoder.decode("Gu0u"))
            Spacer(modifier = Modifier.width(4.dp))
            UserAvatar(themeProvider = themeProvider, contentDescription = StringDecoder.decode("Gu0Z"))
        }

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The second row relies on defaults, so the silhouette label becomes the description
            // and no initials are shown.
            UserAvatar(themeProvider = themeProvider, placeHolder = R.drawable.icon_simple_replace_me)
            Spacer(modifier = Modifier.width(4.dp))
            UserAvatar(themeProvider = themeProvider)
        }

        Spacer(modifier = Modifier.height(4.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The third row passes a name but no initials, so Avatar receives the name as its
            // initials.
            UserAvatar(themeProvider = themeProvider, placeHolder = R.drawable.icon_simple_replace_me, name = StringDecoder.decode("Gu0m"))
            Spacer(modifier = Modifier.width(4.dp))
            UserAvatar(themeProvider = themeProvider, name = StringDecoder.decode("Gu0j"))
        }
    }
}

// Maps each avatar size to its text style, icon size and floating icon size.
private fun getUserAvatarProperties(
    avatarSize: AvatarSize,
    themeProvider: ThemeProvider
): UserAvatarProps {
    // The when is an expression with no else branch, so it must cover every AvatarSize value, and
    // adding a size needs a new branch here. The badge grows with the avatar: REGULAR gets a
    // medium badge and MEDIUM a large one.
    return when (avatarSize) {
        AvatarSize.XXSMALL -> UserAvatarProps(
            textStyle = themeProvider.typography.overLineLMedium,
            iconSize = ThemeBaseStyles.IconDimension.xxxSmall,
            floatingIconSize = ThemeBaseStyles.IconDimension.xxSmall
        )
        // XSMALL and SMALL share the same icon and badge sizes and differ only in text style.
        AvatarSize.XSMALL -> UserAvatarProps(
            textStyle = themeProvider.typography.overLineLMedium,
            iconSize = ThemeBaseStyles.IconDimension.xxSmall,
            floatingIconSize = ThemeBaseStyles.IconDimension.regular
        )
        AvatarSize.SMALL -> UserAvatarProps(
            textStyle = themeProvider.typography.bodyMedium,
            iconSize = ThemeBaseStyles.IconDimension.xxSmall,
            floatingIconSize = ThemeBaseStyles.IconDimension.regular
        )
        AvatarSize.REGULAR -> UserAvatarProps(
            textStyle = themeProvider.typography.h3Medium,
            iconSize = ThemeBaseStyles.IconDimension.xSmall,
            floatingIconSize = ThemeBaseStyles.IconDimension.medium
        )
        AvatarSize.MEDIUM -> UserAvatarProps(
            textStyle = themeProvider.typography.h1Medium,
            iconSize = ThemeBaseStyles.IconDimension.small,
            floatingIconSize = ThemeBaseStyles.IconDimension.large
        )
    }
}
