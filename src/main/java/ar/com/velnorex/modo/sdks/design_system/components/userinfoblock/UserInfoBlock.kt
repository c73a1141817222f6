/*
 * Draws a horizontally centered block of two rows. The top row holds an extra-small user avatar
 * and a one-line subtitle. The bottom row, fixed at 24dp, holds an image loaded from the status
 * string and the name beside it. When status is null or empty, FallbackIcon is drawn instead of
 * the image. FallbackIcon is also passed to MainImage as its placeholder. Colors, spacing,
 * typography and icon sizes come from a ThemeProvider that Koin resolves by default, and callers
 * may pass their own.
 */
package ar.com.velnorex.modo.sdks.design_system.components.userinfoblock

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import org.koin.androidx.compose.get

/**
 * Draws the bank icon as a square at the theme's xxSmall icon dimension, tinted with the default
 * color over white. It resolves its own ThemeProvider through Koin, because UserInfoBlock calls it
 * without passing one.
 */
@Composable
fun FallbackIcon(
    themeProvider: ThemeProvider = get()
) {
    Icon(
        iconResId = R.drawable.icon_simple_bank,
        contentDescription = stringResource(R.string.a11y_payment_method_detail_icono_fallback),
        width = themeProvider.iconDimension.xxSmall,
        height = themeProvider.iconDimension.xxSmall,
        tint = themeProvider.colors.default,
        background = themeProvider.colors.white
    )
}

/**
 * avatarUrl and avatarInitials go to UserAvatar unchanged. status is used as the URL of the
 * bottom-row image.
 */
@Composable
fun UserInfoBlock(
    themeProvider: ThemeProvider = get(),
    subtitle: String,
    avatarUrl: String? = null,
    avatarInitials: String? = null,
    name: String,
    status: String? = null
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            UserAvatar(
                imageUrl = avatarUrl,
                initials = avatarInitials,
                size = AvatarSize.XXSMALL
            )
            Spacer(modifier = Modifier.width(themeProvider.spacing.xxSmall))
            // Only the subtitle is limited to one line. The name below has no maxLines.
            Text(
                text = subtitle,
                color = themeProvider.colors.textLight,
                maxLines = 1,
                style = themeProvider.typography.captionMedium
            )
        }
        // A fixed 2dp gap, not a theme spacing value, separates the two rows.
        Spacer(modifier = Modifier.height(2.dp))
        // The height is pinned at 24dp, so the row keeps the same size whether it shows the
        // fallback icon or the image.
        Row(
            modifier = Modifier.height(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both null and "" count as no status, so MainImage only ever gets a non-empty URL.
            if (status.isNullOrEmpty()) {
                FallbackIcon()
            } else {
                // The accessibility label is a formatted string resource with name as its
                // argument.
                val loadingContentDescription = stringResource(
                    R.string.a11y_payment_method_detail_text,
                    name
                )
                // The image matches FallbackIcon's xxSmall size. Clipping comes before the border,
                // so the 1dp border is drawn on the circular outline over the gray40 background.
                MainImage(
                    url = status,
                    contentDescription = loadingContentDescription,
                    placeholder = { FallbackIcon() },
                    backgroundColor = themeProvider.colors.gray40,
                    modifier = Modifier
                        .size(themeProvider.iconDimension.xxSmall)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = themeProvider.colors.opacityBlack05,
                            CircleShape
                        )
                )
            }
            // A fixed 2dp gap, unlike the theme spacing used in the top row.
            Spacer(modifier = Modifier.width(2.dp))
            Text(
                text = name,
                color = themeProvider.colors.textLight,
                style = themeProvider.typography.titleMedium
            )
        }
    }
}
