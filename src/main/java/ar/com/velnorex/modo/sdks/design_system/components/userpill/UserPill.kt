/*
 * Renders a compact rounded pill with a small user avatar followed by a caption title, using
 * colors, spacing, radius and typography from a ThemeProvider. UserPill builds a Box holding a Row
 * of UserAvatar, a spacer and Text. UserPillPreview shows several combinations of background and
 * initials for each theme the preview parameter supplies.
 */
package ar.com.velnorex.modo.sdks.design_system.components.userpill

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter

import ar.com.velnorex.modo.sdks.design_system.components.avatar.AvatarSize
import ar.com.velnorex.modo.sdks.design_system.components.useravatar.UserAvatar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.core.context.GlobalContext

/**
 * The default provider uses remember with constant keys, so the Koin lookup runs once while this
 * call stays in composition rather than on every recomposition; Koin must already be started with
 * a ThemeProvider registered in its root scope.
 */
@Composable
public fun UserPill(
    // Resolved from Koin's root scope when not supplied
    provider: ThemeProvider = GlobalContext.get().scopeRegistry.rootScope.let { scope ->
        remember(null, null) { scope.get<ThemeProvider>() }
    },
    title: kotlin.String,
    initials: String? = null,
    imageUrl: String? = null,
    backgroundColor: androidx.compose.ui.graphics.Color? = null
) {
    // When backgroundColor is null, the background falls back to gray03. Background is applied
    // before padding, so the rounded fill also covers the padded area.
    androidx.compose.foundation.layout.Box(
        modifier = Modifier
            .testTag(StringDecoder.decode("GudT"))
            .wrapContentHeight()
            .background(backgroundColor ?: provider.colors.gray03, RoundedCornerShape(size = provider.radius.extraLarge))
            .padding(start = provider.spacing.xxSmall, top = provider.spacing.xxSmall, end = provider.spacing.xSmall, bottom = provider.spacing.xxSmall),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // imageUrl and initials are forwarded unchanged, and the avatar is always drawn at
            // XXSMALL size.
            UserAvatar(
                themeProvider = provider,
                imageUrl = imageUrl,
                initials = initials,
                size = AvatarSize.XXSMALL
            )
            // The gap between avatar and title matches the pill's xxSmall start inset.
            Spacer(modifier = Modifier.width(provider.spacing.xxSmall))
            Text(
                color = provider.colors.textLight,
                style = provider.typography.captionMedium,
                text = title
            )
        }
    }
}

@Composable
@Preview
public fun UserPillPreview(@PreviewParameter(ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter::class) provider: ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider) {
    // The anonymous object holds the title shared by every preview pill.
    val params = object {
        val title = StringDecoder.decode("GudZ")
    }

    // The five pills stack top to bottom: default background, two explicit backgrounds, then
    // initials with the default and with an explicit background.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        UserPill(
            provider = provider,
            title = params.title
        )
        UserPill(
            provider = provider,
            title = params.title,
            backgroundColor = provider.colors.opacityWhite00
        )
        UserPill(
            provider = provider,
            title = params.title,
            backgroundColor = provider.colors.gray80
        )
        UserPill(
            provider = provider,
            title = params.title,
            initials = StringDecoder.decode("Gudm")
        )
        UserPill(
            provider = provider,
            title = params.title,
            initials = StringDecoder.decode("Gudj"),
            backgroundColor = provider.colors.opacityWhite00
        )
    }
}
