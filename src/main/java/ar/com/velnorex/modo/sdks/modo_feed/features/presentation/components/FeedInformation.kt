/*
 * Renders one feed information row, with an avatar on the left and a column on the right holding
 * an optional title, body text and tappable link. The navigation controller and theme provider
 * come from Koin by default. The theme supplies the spacing, sizes, fallback colors and
 * typography. Blank title and body texts are dropped, and whether both remain decides how the
 * avatar aligns. A preview composable sends a sample model through the same function.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.navigation.NavHostController
import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.design_system.R as DesignSystemR
import ar.com.velnorex.modo.sdks.design_system.commons.ThemeProviderPreviewParameter
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getColorByName
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getIconByName
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.R
import ar.com.velnorex.modo.sdks.modo_feed.composables.FeedInformationAvatarLambda
import ar.com.velnorex.modo.sdks.modo_feed.composables.TappableTextActionLambda
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInformation
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.FeedInformationAvatar
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity
import org.koin.androidx.compose.get

/**
 * Every part of the row except the avatar is optional, so a model with no title, text or tappable
 * text shows only the image.
 */
@Composable
fun FeedInformation(
    information: FeedInformation,
    modifier: Modifier = Modifier,
    controller: NavHostController = get(),
    provider: ThemeProvider = get(),
) {
    // The composable must be hosted in a FeedMODOActivity; any other context makes this cast
    // throw. The activity is needed only to build the tappable text's click action.
    val activity = LocalContext.current as FeedMODOActivity
    // Blank texts are treated as absent
    val title = information.title?.takeIf { !it.isBlank() }
    val textContent = information.textContent?.takeIf { !it.isBlank() }

    // Padding is applied first, so the caller's modifier acts inside the small vertical padding
    // rather than around it.
    Row(
        modifier = Modifier.padding(vertical = provider.spacing.small).then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With both title and body present, the column grows taller, so the avatar pins to the
        // top. With one or neither present, it centers against the shorter column.
        Box(
            modifier = Modifier.align(if (title != null && textContent != null) Alignment.Top else Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
            // With an image URL, no placeholder drawable is passed. Without one, the icon is
            // looked up by iconName, falling back to a default name and then to the simple bag
            // drawable.
            MainImage(
                modifier = Modifier.size(provider.iconDimension.xmedium),
                url = information.avatar.imageURL,
                placeholderRes = if (information.avatar.imageURL != null) null
                    else getIconByName(information.avatar.iconName ?: StringDecoder.decode("GEh5"), DesignSystemR.drawable.icon_simple_bag),
                contentDescription = stringResource(R.string.avatar_image),
                placeholder = { FeedInformationAvatarLambda(provider, information) },
            )
        }
        Spacer(modifier = Modifier.width(provider.spacing.xSmall))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Text colors come from the model's color names; when getColorByName returns null, the
            // theme's light text color is used instead.
            title?.let {
                Text(
                    text = title,
                    color = getColorByName(information.titleColor) ?: provider.colors.textLight,
                    style = provider.typography.captionMedium,
                )
            }

            textContent?.let {
                // This spacer sets only a width and sits in a Column, so it adds no gap of its own
                // above the body text.
                Spacer(modifier = Modifier.width(provider.spacing.xxxSmall))
                Text(
                    text = textContent,
                    color = getColorByName(information.textContentColor) ?: provider.colors.textLight,
                    style = provider.typography.captionRegular,
                )
            }

            // The label is styled as an underlined link, and its click handler comes from
            // TappableTextActionLambda built from the tappable info, the activity and the
            // controller.
            information.tappableText?.let { info ->
                Text(
                    text = info.label,
                    modifier = Modifier
                        .padding(top = provider.spacing.xxxSmall)
                        .clickable(onClick = TappableTextActionLambda(info, activity, controller)),
                    color = provider.colors.systemLinks,
                    textDecoration = TextDecoration.Underline,
                )
            }
        }
    }
}

/**
 * The theme is injected by the preview parameter provider, so the preview renders once for each
 * theme it supplies.
 */
@Preview
@Composable
fun FeedInformationPreview(
    @PreviewParameter(ThemeProviderPreviewParameter::class) themeProvider: ThemeProvider,
) {
    // The avatar's image URL is null here, so the preview exercises the icon placeholder path
    // rather than a loaded image.
    FeedInformation(
        FeedInformation(
            FeedInformationAvatar(null, StringDecoder.decode("GEh8"), StringDecoder.decode("GEhH"), StringDecoder.decode("GEhQ")),
            StringDecoder.decode("GEha"),
            StringDecoder.decode("GEhy"),
            StringDecoder.decode("GEhF"),
            StringDecoder.decode("GEhX")),
        provider = themeProvider
    )
}
