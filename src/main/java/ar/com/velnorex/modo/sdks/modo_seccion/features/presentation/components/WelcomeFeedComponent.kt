/*
 * Shows a welcome row with a user avatar, title, subtitle and optional footer by forwarding
 * everything to UserAvatarRowContent inside a BoxWithConstraints, plus a preview that fills it
 * from decoded strings.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.features.presentation.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_seccion.features.domain.model.UserAvatar
import ar.com.velnorex.modo.sdks.modo_seccion.ui.UserAvatarRowContent
import app.strings.StringDecoder
import org.koin.androidx.compose.get

@Composable
@Preview
fun HomeViewPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class)
    themeProvider: ThemeProvider
) {
    // All arguments are named except the theme provider, which is passed positionally in the last
    // parameter slot; the two colours are given as name strings.
    WelcomeFeedComponent(
        userAvatar = UserAvatar(null, null, StringDecoder.decode("Gmh5")),
        title = StringDecoder.decode("Gmhb"),
        subtitle = StringDecoder.decode("Gmh8"),
        titleColor = "text_light",
        subtitleColor = "text_gray",
        footer = StringDecoder.decode("GmhH"),
        themeProvider
    )
}

@Composable
fun WelcomeFeedComponent(
    userAvatar: UserAvatar,
    title:String,
    subtitle:String,
    titleColor:String,
    subtitleColor:String,
    footer: String? = null,
    provider: ThemeProvider = get()
) {
    BoxWithConstraints {
        // The subtitle fills both the subtitle and disclaimer slots, and subtitleColor is applied
        // as disclaimerColor.
        UserAvatarRowContent(
            provider = provider,
            avatar = userAvatar,
            title = title,
            subtitle = subtitle,
            titleColor = titleColor,
            disclaimerColor = subtitleColor,
            disclaimer = subtitle,
            footer = footer
        )
    }
}
